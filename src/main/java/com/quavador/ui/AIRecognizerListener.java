package com.quavador.ui;

import com.quavador.AIError;
import com.quavador.AIResult;

/**
 * Told by AIRecognizerDialog of the engine's init state, its results and errors, and of the
 * dialog being cancelled or dismissed. Results and errors come from the engine's thread.
 */
public interface AIRecognizerListener {
	void onInit(int state);

	void onError(AIError error);

	void onResults(AIResult result);

	void onCancel();

	void onDismiss();
}
