/*
 * Stand-in for the outside customer-service chat SDK, whose servers can't be reached here.
 * It only opens the stand-in conversation screen with the user info set by MCUserConfig.
 */
package com.mechat.mechatlibrary;

import android.content.Intent;

import java.util.HashMap;

public class MCClient {
	private static final MCClient instance = new MCClient();

	public static MCClient getInstance() {
		return instance;
	}

	public void startMCConversationActivity(MCOnlineConfig onlineConfig) {
		Intent intent = new Intent(MCUserConfig.context, MCConversationActivity.class);
		intent.putExtra(MCConversationActivity.USER_INFO, new HashMap<String, String>(MCUserConfig.userInfo));
		intent.putExtra(MCConversationActivity.EXTRA_INFO, new HashMap<String, String>(MCUserConfig.extraInfo));
		MCUserConfig.context.startActivity(intent);
	}
}
