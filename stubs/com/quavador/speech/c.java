/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * The engine's listener.
 */
package com.quavador.speech;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface c {
	/** Speech began. */
	void a();

	/** The volume of the last buffer, in dB. */
	void a(float db);

	/** The engine's init state, 0 when it is ready. */
	void a(int state);

	void a(AIError error);

	void a(AIResult result);

	void a(SpeechReadyInfo readyInfo);

	/** An audio buffer and its offset in ms. */
	void a(byte[] buffer, long offsetInMs);

	/** Speech ended. */
	void b();
}
