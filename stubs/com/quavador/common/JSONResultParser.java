/*
 * Stand-in for the outside speech SDK's core, whose recognizer engine, cloud server and
 * microphone handling can't be had here.
 * Reads the engine's JSON result.
 */
package com.quavador.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONResultParser {
	private String rec = "";

	public JSONResultParser(String json) {
		try {
			rec = new JSONObject(json).optString("rec");
		} catch (JSONException e) {
			a.d(JSONResultParser.class.getName(), "not a JSON result: " + json);
		}
	}

	/**
	 * The recognized text, "" when the result has none.
	 */
	public String getRec() {
		return rec;
	}
}
