/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * The engine client. It records from the microphone and tells its listener what it hears, but it
 * can't transcribe: its last result only says how many seconds of sound it heard.
 */
package com.quavador.client;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.b_2;
import com.quavador.c.d;
import com.quavador.common.AIConstant;
import com.quavador.speech.SpeechReadyInfo;
import com.quavador.speech.c;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

public class a {
	/** The recorder could not start or could not be read. */
	static final int ERROR_RECORDER = 70100;
	/** A buffer louder than this, in dB, holds sound. */
	static final double SILENCE_DB = 40;

	private final c listener;
	private final b_2 config;
	/** The thread of the current recognition, null when none is to go on. */
	private volatile Thread recording;
	private volatile boolean ending;

	public a(c listener, b_2 config) {
		this.listener = listener;
		this.config = config;
		listener.a(TextUtils.isEmpty(config.getAppKey()) || TextUtils.isEmpty(config.getDevCode()) ? 1 : 0);
	}

	/**
	 * Starts one recognition on its own thread, cancelling one that is under way.
	 */
	public void a(final d params) {
		ending = false;
		recording = new Thread() {
			@Override
			public void run() {
				record(this, params);
			}
		};
		recording.start();
	}

	/** Ends the recording; the result follows. */
	public void a() {
		ending = true;
	}

	/** Cancels the recognition; no result follows. */
	public void b() {
		recording = null;
	}

	/** Cancels and lets go of everything: the recorder is released as its thread stops. */
	public void c() {
		b();
	}

	public String a(int type) {
		switch (type) {
		case 0:
			return config.getAppKey();
		case 1:
			return config.getDevCode();
		case 2:
			return config.getServer();
		default:
			return null;
		}
	}

	private void record(Thread self, d params) {
		int rate = params.getSampleRate();
		int size = Math.max(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), rate / 5);
		AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		OutputStream save = null;
		try {
			if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
				recorder.startRecording();
			}
			if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
				listener.a(new AIError(ERROR_RECORDER));
				return;
			}
			listener.a(new SpeechReadyInfo());
			if (params.getSaveAudioPath() != null) {
				save = new FileOutputStream(params.getSaveAudioPath());
			}
			byte[] buffer = new byte[size];
			long bytesPerSecond = rate * 2L;
			long limit = params.getMaxSpeechTimeS() * bytesPerSecond;
			long read = 0;
			long loud = 0;
			while (recording == self && !ending && read < limit) {
				int n = recorder.read(buffer, 0, (int) Math.min(buffer.length, limit - read));
				if (n <= 0) {
					listener.a(new AIError(ERROR_RECORDER));
					return;
				}
				byte[] audio = Arrays.copyOf(buffer, n);
				listener.a(audio, read * 1000 / bytesPerSecond);
				double db = volume(audio);
				if (params.isVolEnable()) {
					listener.a((float) db);
				}
				if (db > SILENCE_DB) {
					if (loud == 0) {
						listener.a();
					}
					loud += n;
				}
				if (save != null) {
					save.write(audio);
				}
				read += n;
			}
			if (recording != self) {
				return;
			}
			listener.b();
			String rec = loud == 0 ? "" : String.format(Locale.ROOT,
					"（听到 %.1f 秒声音，本机无法转写）", loud / (double) bytesPerSecond);
			listener.a(new AIResult(AIConstant.AIENGINE_MESSAGE_TYPE_JSON,
					new JSONObject().put("rec", rec).toString(), true));
		} catch (IOException | JSONException e) {
			listener.a(new AIError(ERROR_RECORDER));
		} finally {
			recorder.release();
			if (save != null) {
				try {
					save.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/** The volume of 16-bit little-endian PCM, in dB. */
	static double volume(byte[] audio) {
		double sum = 0;
		for (int i = 0; i + 1 < audio.length; i += 2) {
			int sample = (short) ((audio[i] & 0xff) | (audio[i + 1] << 8));
			sum += (double) sample * sample;
		}
		return 10 * Math.log10(1 + sum / Math.max(1, audio.length / 2));
	}
}
