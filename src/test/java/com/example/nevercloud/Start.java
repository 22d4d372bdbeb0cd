package com.example.nevercloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would: mvn -q test -Dtest=Start [-Dactivity=CLASS] [-Durl=URL].
 * Each activity that the current one starts is started in turn; the last screen is saved to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// The microphone gives silence in real time.
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
				try {
					Thread.sleep(size * 1000L / 32000);
				} catch (InterruptedException e) {
					return 0;
				}
				return size;
			}
		});
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
				System.getProperty("activity", "com.example.mechatlibrarytest.TestMainActivity"));
		if (System.getProperty("url") != null) {
			intent.putExtra("url", System.getProperty("url"));
		}
		Activity activity = null;
		while (intent != null) {
			System.out.println("started " + intent.getComponent().getClassName() + " " + intent.getExtras());
			activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			idle();
			intent = shadowOf(activity).getNextStartedActivity();
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		View screen = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow())
				.getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Runs what the app posted to the main thread, giving its own threads a moment first. */
	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
