/*
 * Stand-in for the outside customer-service chat SDK, whose servers can't be reached here.
 * The conversation screen: it shows the user info and extra info it was handed, and that no
 * agent can be reached.
 */
package com.mechat.mechatlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class MCConversationActivity extends Activity {
	static final String USER_INFO = "userInfo";
	static final String EXTRA_INFO = "extraInfo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringBuilder text = new StringBuilder();
		for (String key : new String[] { USER_INFO, EXTRA_INFO }) {
			Map<?, ?> info = (Map<?, ?>) getIntent().getSerializableExtra(key);
			for (Map.Entry<?, ?> entry : info.entrySet()) {
				text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
			}
		}
		text.append("无法连接客服，请稍后再试");
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}
