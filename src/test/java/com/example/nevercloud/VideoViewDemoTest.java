/*
 * Tests the path from VideoViewDemo to BBVideoPlayer. A random file is offered through a file:
 * URL; VideoViewDemo must toast and start the player with that url and a cache path under
 * VideoCache. The player must then copy the bytes exactly and start playback. A second test passes
 * a missing file and expects a failure message and no video path. cacheState polls because the
 * player downloads on its own thread.
 */
package com.example.nevercloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoViewDemoTest {

	/** Lets BBVideoPlayer's thread run until tvcache no longer says the caching goes on. */
	private static String cacheState(BBVideoPlayer player) throws InterruptedException {
		// Each pass runs what the thread has posted to the main looper and then checks the text.
		// "缓存完成" and "缓存失败…" start with 缓存, while progress text such as "正在缓存 40%" does not. After
		// 100 passes of 50 ms, about 5 s, it returns whatever text is showing so the assertion can
		// report it.
		TextView tvCache = player.findViewById(R.id.tvcache);
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			String text = tvCache.getText().toString();
			if (text.startsWith("缓存")) {
				return text;
			}
			Thread.sleep(50);
		}
		return tvCache.getText().toString();
	}

	@Test
	public void videoIsCachedThenPlayed() throws Exception {
		File video = File.createTempFile("video", ".mp4");
		// The 20000 bytes exceed the player's 8192-byte buffer, so the copy takes at least three
		// reads.
		byte[] bytes = new byte[20000];
		// The seed of 1 gives the same content on every run.
		new java.util.Random(1).nextBytes(bytes);
		Files.write(video.toPath(), bytes);
		String url = video.toURI().toString();

		VideoViewDemo demo = Robolectric.buildActivity(VideoViewDemo.class, new Intent().putExtra("url", url))
				.setup().get();
		assertEquals(url + "完成", ShadowToast.getTextOfLatestToast());
		Intent intent = shadowOf(demo).getNextStartedActivity();
		assertEquals(BBVideoPlayer.class.getName(), intent.getComponent().getClassName());
		assertEquals(url, intent.getStringExtra("url"));
		String cache = intent.getStringExtra("cache");
		// The cache path must be a file named only with digits and ending in .mp4, inside a
		// VideoCache folder.
		assertTrue(cache, cache.matches(".*/VideoCache/\\d+\\.mp4"));

		BBVideoPlayer player = Robolectric.buildActivity(BBVideoPlayer.class, intent).setup().get();
		assertEquals("缓存完成", cacheState(player));
		assertArrayEquals(bytes, Files.readAllBytes(new File(cache).toPath()));
		ShadowVideoView videoView = shadowOf((VideoView) player.findViewById(R.id.bbvideoview));
		assertEquals(cache, videoView.getVideoPath());
		// ShadowVideoView records start() as the START state without decoding the file, so random
		// bytes are enough here.
		assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
	}

	@Test
	public void urlThatCannotBeOpenedPlaysNothing() throws Exception {
		// The URL points at no file, so reading it throws an IOException inside the player's cache
		// method.
		Intent intent = new Intent().putExtra("url", "file:///no/such/video.mp4")
				.putExtra("cache", File.createTempFile("cache", ".mp4").getPath());
		BBVideoPlayer player = Robolectric.buildActivity(BBVideoPlayer.class, intent).setup().get();
		assertTrue(cacheState(player).startsWith("缓存失败"));
		// A null path shows that setVideoPath was never reached after the failure.
		assertNull(shadowOf((VideoView) player.findViewById(R.id.bbvideoview)).getVideoPath());
	}
}
