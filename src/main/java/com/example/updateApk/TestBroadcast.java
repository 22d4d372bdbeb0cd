/*
 * Broadcast receiver that logs under tag "1" when constructed and on each received intent, then
 * compares the intent's action with screen-on.
 */
package com.example.updateApk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TestBroadcast extends BroadcastReceiver {

	public TestBroadcast() {
		Log.d("1", "Start Test Broadcast.");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("1", "on recieve");
		// Calling equals on the constant keeps a null action from throwing.
		if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())){
			
		}
	}
}
