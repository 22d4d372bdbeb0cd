/*
 * Drives the shared AIRecognizerDialog under Robolectric while a fake microphone feeds a tone or
 * silence in real time. Each test inits and shows the dialog, waits for the "请说话" prompt, then
 * clicks buttons found by their text. It checks both what the dialog shows and the events the
 * listener recorded. Listener calls can come from the engine's thread, so the events list is
 * locked and copied. waitFor idles the main looper on each pass so the dialog view's posted
 * updates run. After each test, destory and clearSource reset the shared recognizer and the
 * microphone.
 */
package com.quavador.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.AIConstant;
import com.quavador.common.JSONResultParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AIRecognizerDialogTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final AIRecognizerDialog recognizer = AIRecognizerDialog.getInstance();
	/** What the listener was told, in order: "init N", "result REC", "error N", "cancel", "dismiss". */
	private final List<String> events = new ArrayList<>();
	/**
	 * Counts the audio sources handed out, which is one per recording started; the retry test
	 * expects 2.
	 */
	private final AtomicInteger recordings = new AtomicInteger();

	private final AIRecognizerListener listener = new AIRecognizerListener() {
		@Override
		public void onInit(int state) {
			add("init " + state);
		}

		@Override
		public void onError(AIError error) {
			add("error " + error.getErrId());
		}

		@Override
		public void onResults(AIResult result) {
			assertEquals(AIConstant.AIENGINE_MESSAGE_TYPE_JSON, result.getResultType());
			assertTrue(result.isLast());
			add("result " + new JSONResultParser((String) result.getResultObject()).getRec());
		}

		@Override
		public void onCancel() {
			add("cancel");
		}

		@Override
		public void onDismiss() {
			add("dismiss");
		}
	};

	private void add(String event) {
		synchronized (events) {
			events.add(event);
		}
	}

	/**
	 * The list is copied under the lock so callers can iterate it while the engine's thread keeps
	 * adding events.
	 */
	private List<String> events() {
		synchronized (events) {
			return new ArrayList<>(events);
		}
	}

	/** The microphone gives a 440 Hz tone (or silence) in real time. */
	private void microphone(final int amplitude) {
		ShadowAudioRecord.setSourceProvider(record -> {
			recordings.incrementAndGet();
			return new ShadowAudioRecord.AudioRecordSource() {
				int sample;

				@Override
				public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
					try {
						// The sleep assumes 16-bit mono at 16000 Hz, which is 32000 bytes per
						// second. For example, a 3200-byte read sleeps 100 ms, so audio arrives in
						// real time.
						Thread.sleep(size * 1000L / 32000);
					} catch (InterruptedException e) {
						return 0;
					}
					// The bound i+1 < offset+size keeps each two-byte sample inside the requested
					// range.
					for (int i = offset; i + 1 < offset + size; i += 2) {
						// sample keeps the phase across reads. Amplitude 10000 peaks at 10000 out
						// of 32767, and 0 gives silence.
						short value = (short) (amplitude * Math.sin(2 * Math.PI * 440 * sample++ / 16000));
						// The low byte is written first, giving little-endian 16-bit PCM.
						buffer[i] = (byte) value;
						buffer[i + 1] = (byte) (value >> 8);
					}
					return size;
				}
			};
		});
	}

	/**
	 * The loop waits at most 200 passes of 20 ms, about 4 s. On failure the message lists the
	 * events recorded so far.
	 */
	private void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(events().toString(), condition.getAsBoolean());
	}

	/** Whether the dialog shows a visible view with this text. */
	private boolean shows(String text) {
		ArrayList<View> views = new ArrayList<>();
		recognizer.dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		// ViewGroup searches only visible children, so a button set to GONE, such as a hidden
		// retry, does not count. The dialog must also be showing.
		return recognizer.dialog.isShowing() && !views.isEmpty();
	}

	private void click(String text) {
		ArrayList<View> views = new ArrayList<>();
		recognizer.dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		// Takes the first view whose text contains the given text; it throws if none is found.
		views.get(0).performClick();
	}

	private void startListening(int amplitude) throws InterruptedException {
		microphone(amplitude);
		recognizer.init(activity, listener, "appkey", "devcode");
		// Volume reporting is turned on so the dialog shows readings, which the first test waits
		// for.
		recognizer.setVolEnable(true);
		recognizer.show();
		waitFor(() -> shows("请说话"));
	}

	@After
	public void destroy() {
		recognizer.destory();
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void soundEndedByTheUserGivesAResultAndCloses() throws Exception {
		startListening(10000);
		// The match is on a substring, so any reading whose text starts with 音量 7, such as 7 or 72
		// dB, passes.
		waitFor(() -> shows("音量 7"));
		click("说完了");
		waitFor(() -> events().contains("dismiss"));
		List<String> events = events();
		assertEquals("init 0", events.get(0));
		assertTrue(events.get(1), events.get(1).startsWith("result ") && events.get(1).length() > 7);
		// The three events are init, one result and dismiss, with no cancel. The listener also
		// asserts that the result is the last one.
		assertEquals(3, events.size());
		assertFalse(recognizer.dialog.isShowing());
	}

	@Test
	public void silenceShowsNothingRecognizedAndRetryRecordsAgain() throws Exception {
		startListening(0);
		click("说完了");
		// With silence the recognized text is empty and rtMode is unset, so the dialog shows error
		// 70904. The listener still gets the empty result but no error event.
		waitFor(() -> shows("70904"));
		assertEquals(List.of("init 0", "result "), events());
		assertTrue(shows("重试"));

		click("重试");
		// Retrying starts a second recording, so the source provider is asked for a second source.
		waitFor(() -> recordings.get() == 2 && shows("请说话"));
		// The ready state passes again=false, which hides the retry button once more.
		assertFalse(shows("重试"));
	}

	@Test
	public void cancelGivesNoResult() throws Exception {
		startListening(10000);
		click("取消");
		waitFor(() -> events().contains("dismiss"));
		// The test waits a further 300 ms and idles the looper again so that a result arriving
		// late after cancel would show up in the events.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("init 0", "cancel", "dismiss"), events());
	}

	@Test
	public void showBeforeInitStartsNothingAndAnEmptyAppKeyFailsInit() throws Exception {
		microphone(10000);
		recognizer.show();
		shadowOf(Looper.getMainLooper()).idle();
		// Before init, show creates no dialog and opens no microphone.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(0, recordings.get());

		recognizer.init(activity, listener, "", "devcode");
		// An empty app key gives a non-zero init state. That state reaches the listener, and the
		// dialog is shown with the failure text.
		assertNotEquals("init 0", events().get(0));
		waitFor(() -> shows("识别引擎启动失败"));
	}
}
