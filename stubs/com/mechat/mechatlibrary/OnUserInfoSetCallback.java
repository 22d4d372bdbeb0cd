/*
 * Stand-in for the outside customer-service chat SDK, whose servers can't be reached here.
 * Told by MCUserConfig.setUserInfo that the info is set.
 */
package com.mechat.mechatlibrary;

public interface OnUserInfoSetCallback {
	void onUserInfoSet();
}
