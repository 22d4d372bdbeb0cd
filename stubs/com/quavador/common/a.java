/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * The SDK's log.
 */
package com.quavador.common;

import android.util.Log;

public class a {
	public static void b(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.e(tag, msg);
	}
}
