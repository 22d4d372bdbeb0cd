/*
 * Stand-in for the outside customer-service chat SDK, whose servers can't be reached here.
 * Keeps the user info and extra info for the next conversation.
 */
package com.mechat.mechatlibrary;

import android.content.Context;

import java.util.Map;

public class MCUserConfig {
	static Context context;
	static Map<String, String> userInfo;
	static Map<String, String> extraInfo;

	public void setUserInfo(Context context, Map<String, String> userInfo, Map<String, String> extraInfo,
			OnUserInfoSetCallback callback) {
		MCUserConfig.context = context;
		MCUserConfig.userInfo = userInfo;
		MCUserConfig.extraInfo = extraInfo;
		if (callback != null) {
			callback.onUserInfoSet();
		}
	}
}
