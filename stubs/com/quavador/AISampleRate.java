/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * The rates the recorder can take, in Hz.
 */
package com.quavador;

public enum AISampleRate {
	SAMPLE_RATE_8K(8000), SAMPLE_RATE_16K(16000);

	private final int hz;

	AISampleRate(int hz) {
		this.hz = hz;
	}

	public int getHz() {
		return hz;
	}
}
