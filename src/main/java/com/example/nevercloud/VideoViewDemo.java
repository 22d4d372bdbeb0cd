/*
 * Relays a "url" extra to BBVideoPlayer, showing a toast with the url and starting the player with
 * that url and a cache file path.
 */
package com.example.nevercloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

public class VideoViewDemo extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// If the extra is missing, url is null and the toast shows "null".
		String url = getIntent().getStringExtra("url");
		Toast.makeText(this, url + "完成", Toast.LENGTH_SHORT).show();

		Intent intent = new Intent();
		intent.setClass(this, BBVideoPlayer.class);
		intent.putExtra("url", url);
		// The cache file sits under VideoCache on external storage, named by the current time in
		// milliseconds.
		intent.putExtra("cache", Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/VideoCache/"+System.currentTimeMillis()+".mp4");
		startActivity(intent);

	}
}
