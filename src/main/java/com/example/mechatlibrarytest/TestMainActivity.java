/*
 * Shows a screen with one button; each tap fills two string-to-string maps with fixed user fields
 * and custom fields, passes them to MCUserConfig.setUserInfo with this activity as context, then
 * asks the MCClient singleton to open its conversation screen with a default MCOnlineConfig. The
 * user info call is always made before the conversation is started.
 */
package com.example.mechatlibrarytest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.nevercloud.R;
import com.mechat.mechatlibrary.MCClient;
import com.mechat.mechatlibrary.MCOnlineConfig;
import com.mechat.mechatlibrary.MCUserConfig;

import java.util.HashMap;
import java.util.Map;

public class TestMainActivity extends Activity {

	protected static final String TAG ="TestMainActivity";
	private Button conversationBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_main_activity);
		
		// findViewById only finds the button once the layout above has been set, so these two
		// steps must stay in this order.
		conversationBtn = findViewById(R.id.conversationBtn);
		conversationBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MCOnlineConfig onlineConfig = new MCOnlineConfig();
				MCUserConfig mcUserConfig = new MCUserConfig();
				/*
				 * 传入用户信息和用户自定义信息，
				 * 只支持<String，String>类型的映射
				 */
				
				// 用户默认标签data
				Map<String, String> userInfoMap=new HashMap<String, String>();
				userInfoMap.put("realName","real_name");
				userInfoMap.put("tel","130000000");
				// 用户自定义标签extraData
				Map<String, String> userExtraMap = new HashMap<String, String>();
				userExtraMap.put("extra_key","extra_value");
				userExtraMap.put("gold","10000");
				// Both maps are rebuilt on every click, so repeated taps send the same values
				// again; the last argument is passed as null.
				mcUserConfig.setUserInfo(TestMainActivity.this,userInfoMap, userExtraMap, null);
				
				MCClient.getInstance().startMCConversationActivity(onlineConfig);
			}
		});
		
	}

	
}
