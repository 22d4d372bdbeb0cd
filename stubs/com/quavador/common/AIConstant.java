/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 */
package com.quavador.common;

public class AIConstant {
	public static final int AIENGINE_MESSAGE_TYPE_JSON = 1;
}
