package com.example.nevercloud;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesUtil {
	private final static String btable = "user";
	/**
	 * Shared by every instance and by the static getter, so the most recently constructed instance
	 * decides which Context all of them use.
	 */
	private static Context context;

	public SharedPreferencesUtil(Context con) {
		SharedPreferencesUtil.context = con;
	}

	/**
	 * 以键值对的方式存入
	 * @param key String
	 * @param content String
	 */
	public  boolean saveOne_String(String key, String content) {

		SharedPreferences settings = context
				.getSharedPreferences(btable, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, content);
		// commit writes synchronously and returns false if the write failed.
		return editor.commit();
	}
	/**
	 * 以键值对的方式存入
	 * @param key String
	 * @param content int
	 */
	public  boolean saveOne_Int(String key, int content) {

		SharedPreferences settings = context
				.getSharedPreferences(btable, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, content);
		return editor.commit();
	}
	/**
	 * 以键值对的方式存入
	 * @param key String
	 * @param content Boolean
	 */
	public  boolean saveOne_Boolean(String key, boolean content) {

		SharedPreferences settings = context
				.getSharedPreferences(btable, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, content);
		return editor.commit();
	}

	/**
	 * 根据传入的key 获取 String类型的值 当不存在该key时返回"not exist"
	 * @param key
	 *         要取的值的key
	 */
	public   static String getOne_String(String key) {

		// Static, but it still needs an instance to have been built first, or context is null and
		// this throws.
		SharedPreferences settings = context
				.getSharedPreferences(btable, Context.MODE_PRIVATE);
		// A stored value equal to "not exist" cannot be told apart from a missing key.
		return settings.getString(key, "not exist");
	}
	/**
	 * 根据传入的key 获取 int类型的值 当不存在该key时返回-1
	 * @param key
	 *         要取的值的key
	 */
	public int getOne_Int(String key) {

		SharedPreferences settings = context
				.getSharedPreferences(btable, Context.MODE_PRIVATE);
		return settings.getInt(key, -1);
	}
	/**
	 * 根据传入的key 获取 Boolean类型的值 当不存在该key时返回false
	 * @param key
	 *         要取的值的key
	 */
	public  boolean getOne_Boolean(String key) {

		SharedPreferences settings = context
				.getSharedPreferences(btable, Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);
	}


	/**
	 * 获取 btable 中 key1、key2、key3 的值 以键值对的形式返回
	 */
	public Map<String,Object>  getAll(){
		Map<String,Object> map=new HashMap<String, Object>();
		// Reads btable, the file the save methods write.
		SharedPreferences settings = context.getSharedPreferences(btable, Context.MODE_PRIVATE);
		String key1, key2,key3;
		key1 = settings.getString("key1", "not exist");
		// A missing key2 yields the string "-1".
		key2 = String.valueOf(settings.getInt("key2", -1));
		if (settings.getBoolean("key3", false)) {
			key3 = "true";
		} else {
			key3 = "false";
		}
		map.put("key1", key1);
		map.put("key2", key2);
		map.put("key3", key3);
		return map;
	}

	public  void startShiShiActivity(){

		Intent intent=new Intent(context,ShiShiActivity.class);
		context.startActivity(intent);


	}

}
