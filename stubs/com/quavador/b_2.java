/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * The engine config: app key, dev code, server and context.
 */
package com.quavador;

import android.content.Context;

public class b_2 {
	private String appKey;
	private String devCode;
	private String server;

	public b_2(boolean flag) {
		// The flag chooses a mode of the real engine; the stand-in has only one.
	}

	public void b(String appKey) {
		this.appKey = appKey;
	}

	public void c(String devCode) {
		this.devCode = devCode;
	}

	public void a(Context context) {
		// The stand-in needs no context: it records through android.media.AudioRecord.
	}

	public void e(String server) {
		this.server = server;
	}

	public void b(boolean vad) {
		// The stand-in has no voice activity detection: a recording ends when it is told to or at
		// its time limit.
	}

	public String getAppKey() {
		return appKey;
	}

	public String getDevCode() {
		return devCode;
	}

	public String getServer() {
		return server;
	}
}
