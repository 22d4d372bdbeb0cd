/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * An engine error, known by its id.
 */
package com.quavador;

public class AIError {
	private final int errId;

	public AIError(int errId) {
		this.errId = errId;
	}

	public int getErrId() {
		return errId;
	}
}
