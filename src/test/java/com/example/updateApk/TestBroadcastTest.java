/*
 * Sends ACTION_SCREEN_ON to the application and, after running the main looper, checks that
 * exactly two lines were logged under tag "1". They must be "Start Test Broadcast." and then "on
 * recieve".
 */
package com.example.updateApk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestBroadcastTest {

	@Test
	public void screenOnReachesTheDeclaredReceiver() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		// Robolectric delivers broadcasts through the main looper, so the looper must be idled
		// before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("1")) {
			lines.add(item.msg);
		}
		assertEquals(List.of("Start Test Broadcast.", "on recieve"), lines);
	}
}
