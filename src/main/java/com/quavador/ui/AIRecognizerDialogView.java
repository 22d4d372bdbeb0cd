/*
 * Builds a dialog of a status line, a volume line and end, cancel and retry buttons, and switches
 * it between states through the show* methods. Each state sets the status text, clears the volume,
 * enables or disables the end button, and shows or hides the retry button. Button clicks and the
 * back press go to one Listener, which is also registered for dismissal. After release, clicks do
 * nothing and back falls through to Dialog's default.
 */
package com.quavador.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavador.AIError;

/**
 * The recognizer dialog's view, built in code. The engine calls it from its own thread, so each
 * change of the view is posted to the UI thread.
 */
public class AIRecognizerDialogView extends Dialog {

	/**
	 * Listener extends OnDismissListener so that setListener can register the same object to be
	 * told of dismissal.
	 */
	public interface Listener extends DialogInterface.OnDismissListener {
		void onBackPressed();

		void onAgainButtonClicked();

		void onEndButtonClicked();

		void onCancelButtonClicked();
	}

	private static final String STARTING = "正在启动录音…";

	/**
	 * The Handler is bound to the main looper, so runnables posted from the engine's thread run on
	 * the UI thread, in the order they were posted.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Listener listener;
	private TextView status;
	private TextView volume;
	private Button endButton;
	private Button againButton;

	public AIRecognizerDialogView(Context context) {
		super(context);
		build(context);
	}

	/**
	 * build runs from the constructor and again from setStyle. Each call makes new views and
	 * replaces the content, so the fields always point at the latest views and the state returns
	 * to STARTING.
	 */
	private void build(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		status = new TextView(context);
		volume = new TextView(context);
		endButton = new Button(context);
		endButton.setText("说完了");
		Button cancelButton = new Button(context);
		cancelButton.setText("取消");
		againButton = new Button(context);
		againButton.setText("重试");
		View.OnClickListener click = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicks that arrive before setListener, or after release, are ignored.
				if (listener == null) {
					return;
				}
				if (v == endButton) {
					listener.onEndButtonClicked();
				} else if (v == againButton) {
					listener.onAgainButtonClicked();
				} else {
					listener.onCancelButtonClicked();
				}
			}
		};
		for (Button button : new Button[] { endButton, cancelButton, againButton }) {
			button.setOnClickListener(click);
		}
		for (View view : new View[] { status, volume, endButton, cancelButton, againButton }) {
			layout.addView(view);
		}
		setContentView(layout);
		setState(STARTING, true, false);
	}

	/**
	 * For example, showRecognizing passes end=false and again=false, which disables the end button
	 * and hides retry. showError passes false and true, which makes retry visible. The volume is
	 * cleared on every state change so that no stale reading stays on screen.
	 */
	private void setState(String text, boolean end, boolean again) {
		status.setText(text);
		volume.setText("");
		endButton.setEnabled(end);
		againButton.setVisibility(again ? View.VISIBLE : View.GONE);
	}

	private void post(final String text, final boolean end, final boolean again, final boolean showDialog) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				setState(text, end, again);
				// Only showStarting, showError and showInitFailed pass showDialog=true. The other
				// methods update the dialog without showing it.
				if (showDialog) {
					show();
				}
			}
		});
	}

	public void setListener(Listener listener) {
		this.listener = listener;
		setOnDismissListener(listener);
	}

	/**
	 * Only the rebuilt views take the theme, through the context they are created with.
	 */
	public void setStyle(int theme) {
		build(new ContextThemeWrapper(getContext(), theme));
	}

	public void showStarting() {
		post(STARTING, true, false, true);
	}

	public void reset() {
		post(STARTING, true, false, false);
	}

	public void showReady() {
		post("请说话", true, false, false);
	}

	/**
	 * The volume is posted on its own so that it does not reset the state. For example, 7.4 dB
	 * rounds to "音量 7 dB".
	 */
	public void setVolume(final float db) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				volume.setText("音量 " + Math.round(db) + " dB");
			}
		});
	}

	public void showRecognizing() {
		post("正在识别…", false, false, false);
	}

	/**
	 * Dismissal is posted too, so it runs after any state change that was posted before it.
	 */
	public void postDismiss() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				dismiss();
			}
		});
	}

	public void showError(AIError error) {
		post("识别出错，错误码 " + error.getErrId(), false, true, true);
	}

	public void showInitFailed() {
		post("识别引擎启动失败", false, false, true);
	}

	/**
	 * Once this runs, dismissal is no longer reported and onBackPressed takes Dialog's default
	 * path.
	 */
	public void release() {
		listener = null;
		setOnDismissListener(null);
	}

	@Override
	public void onBackPressed() {
		if (listener != null) {
			listener.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
}
