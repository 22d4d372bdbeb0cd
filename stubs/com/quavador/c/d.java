/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * The recognition params, kept as one JSON object.
 */
package com.quavador.c;

import com.quavador.AISampleRate;

import org.json.JSONException;
import org.json.JSONObject;

public class d {
	private final JSONObject params = new JSONObject();

	private void put(String name, Object value) {
		try {
			params.put(name, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void b(String res) {
		put("res", res);
	}

	public void e(String custom) {
		put("custom", custom);
	}

	public void b(int nbest) {
		put("nbest", nbest);
	}

	public void e(int maxSpeechTimeS) {
		put("maxSpeechTimeS", maxSpeechTimeS);
	}

	public void a(int recordFlag) {
		put("attachAudioUrl", recordFlag);
	}

	public void a(AISampleRate sampleRate) {
		put("sampleRate", sampleRate.getHz());
	}

	public void c(boolean useTxtPost) {
		put("useTxtPost", useTxtPost);
	}

	public void f(int noSpeechTimeOut) {
		put("noSpeechTimeOut", noSpeechTimeOut);
	}

	public void g(String saveAudioPath) {
		put("saveAudioPath", saveAudioPath);
	}

	public void d(String userKey) {
		put("userKey", userKey);
	}

	public void i(String userId) {
		put("userId", userId);
	}

	public void c(int rtMode) {
		put("rtMode", rtMode);
	}

	public void f(boolean vad) {
		put("vadEnable", vad);
	}

	public void g(boolean vol) {
		put("volEnable", vol);
	}

	/**
	 * The RT mode, 0 when unset.
	 */
	public int g() {
		return params.optInt("rtMode");
	}

	public int getSampleRate() {
		return params.optInt("sampleRate", AISampleRate.SAMPLE_RATE_16K.getHz());
	}

	public int getMaxSpeechTimeS() {
		return params.optInt("maxSpeechTimeS", 60);
	}

	public String getSaveAudioPath() {
		return params.optString("saveAudioPath", null);
	}

	public boolean isVolEnable() {
		return params.optBoolean("volEnable");
	}

	@Override
	public String toString() {
		return params.toString();
	}
}
