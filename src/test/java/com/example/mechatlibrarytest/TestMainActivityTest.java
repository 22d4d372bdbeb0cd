/*
 * Clicks TestMainActivity's conversation button and checks that the started intent targets
 * MCConversationActivity, carrying the user-info and extra-info maps. It then opens that activity
 * with the same intent and checks that every key: value line appears in its text. The
 * MCConversationActivity run here is the one under stubs.
 */
package com.example.mechatlibrarytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nevercloud.R;
import com.mechat.mechatlibrary.MCConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestMainActivityTest {

	@Test
	public void conversationButtonOpensConversationWithUserInfo() {
		TestMainActivity activity = Robolectric.setupActivity(TestMainActivity.class);
		activity.findViewById(R.id.conversationBtn).performClick();

		// Robolectric records the started intent instead of launching the activity, so the test
		// reads it back from the shadow.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MCConversationActivity.class.getName(), intent.getComponent().getClassName());
		Map<?, ?> userInfo = (Map<?, ?>) intent.getSerializableExtra("userInfo");
		Map<?, ?> extraInfo = (Map<?, ?>) intent.getSerializableExtra("extraInfo");
		assertEquals("real_name", userInfo.get("realName"));
		assertEquals("130000000", userInfo.get("tel"));
		assertEquals("extra_value", extraInfo.get("extra_key"));
		assertEquals("10000", extraInfo.get("gold"));

		// The recorded activity is not started by Robolectric, so the test builds it itself from
		// the captured intent.
		MCConversationActivity conversation = Robolectric.buildActivity(MCConversationActivity.class, intent)
				.setup().get();
		ViewGroup content = conversation.findViewById(android.R.id.content);
		// Child 0 of the content frame is the TextView that the conversation screen sets as its
		// content view.
		String shown = ((TextView) content.getChildAt(0)).getText().toString();
		for (String line : new String[] { "realName: real_name", "tel: 130000000", "extra_key: extra_value",
				"gold: 10000" }) {
			assertTrue(shown, shown.contains(line));
		}
	}
}
