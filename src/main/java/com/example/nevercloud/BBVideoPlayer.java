/*
 * Downloads the video named by the "url" extra into the file named by the "cache" extra, reporting
 * progress in the tvcache text, and plays that file from disk only once it has been fully written.
 * A background thread does the download, and every view change it needs goes back to the main
 * thread through showCache or runOnUiThread. The back button only finishes the activity.
 */
package com.example.nevercloud;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class BBVideoPlayer extends Activity {

	private VideoView videoView;
	private TextView tvCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbvideoplayer);
		videoView = findViewById(R.id.bbvideoview);
		tvCache = findViewById(R.id.tvcache);
		findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		final String url = getIntent().getStringExtra("url");
		final String cache = getIntent().getStringExtra("cache");
		// The download runs on its own thread because Android forbids network I/O on the main
		// thread.
		new Thread() {
			@Override
			public void run() {
				cache(url, cache);
			}
		}.start();
	}

	/**
	 * 把url的内容缓存到cache文件，缓存完成后播放该文件
	 */
	private void cache(String url, final String cache) {
		try {
			URLConnection connection = new URL(url).openConnection();
			// getContentLengthLong gives -1 when the size is unknown, and progress is then shown
			// in bytes instead of percent.
			long length = connection.getContentLengthLong();
			File file = new File(cache);
			// The cache folder is created first so that FileOutputStream can open the file inside
			// it.
			file.getParentFile().mkdirs();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					done += read;
					// The multiplication comes before the division so integer division does not
					// round small fractions down to 0. For example, with length 20000 and done
					// 8192, 8192*100/20000 gives "40%".
					showCache(length > 0 ? "正在缓存 " + done * 100 / length + "%" : "正在缓存 " + done + " 字节");
				}
			} finally {
				in.close();
				out.close();
			}
		} catch (IOException e) {
			// On failure the method returns here, so no path is ever given to the VideoView.
			showCache("缓存失败: " + e);
			return;
		}
		showCache("缓存完成");
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				videoView.setVideoPath(cache);
				videoView.start();
			}
		});
	}

	private void showCache(final String text) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				tvCache.setText(text);
			}
		});
	}
}
