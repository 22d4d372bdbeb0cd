/*
 * Opens the recognizer dialog on create with fixed keys and appends the recognized text of each
 * result to a TextView; the other callbacks do nothing. Results can arrive on the engine's thread,
 * so the view is changed only through runOnUiThread.
 */
package com.quavador.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.JSONResultParser;

/**
 * The recognizer dialog's example: it opens the dialog and shows the text of each result.
 */
public class AIRecognizerExample extends Activity implements AIRecognizerListener {
	private TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = new TextView(this);
		setContentView(text);
		AIRecognizerDialog recognizer = AIRecognizerDialog.getInstance();
		// init must come before show; show without init creates no dialog, as
		// AIRecognizerDialogTest checks.
		recognizer.init(this, this, "example-appkey", "example-devcode");
		recognizer.show();
	}

	@Override
	public void onResults(final AIResult result) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Each result's rec text is added on its own line, so successive results
				// accumulate rather than replace one another.
				text.append(new JSONResultParser((String) result.getResultObject()).getRec() + "\n");
			}
		});
	}

	@Override
	public void onInit(int state) {
	}

	@Override
	public void onError(AIError error) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onDismiss() {
	}
}
