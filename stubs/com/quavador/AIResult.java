/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * A result of the engine: its type, its content and whether it is the last of a recognition.
 */
package com.quavador;

public class AIResult {
	private final int resultType;
	private final Object resultObject;
	private final boolean last;

	public AIResult(int resultType, Object resultObject, boolean last) {
		this.resultType = resultType;
		this.resultObject = resultObject;
		this.last = last;
	}

	public int getResultType() {
		return resultType;
	}

	public Object getResultObject() {
		return resultObject;
	}

	public boolean isLast() {
		return last;
	}
}
