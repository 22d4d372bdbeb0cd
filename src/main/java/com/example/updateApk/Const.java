/*
 * Holds fixed server addresses, the query string, the download folder and a day count that the
 * update code reads as constants.
 */
package com.example.updateApk;

import android.os.Environment;

public final class Const {
    //这里是自动更新的功能了，如果用更新功能就用自己的网址了。
    public static final String Httpserver = "http://update-server.example/nevernet/";
	public static final String HttpJson = "http://update-server.example/zchou_temp/ajax/";
	public static final String serverKey = "?key=YOUR_SERVER_KEY&partner=YOUR_PARTNER_ID";
	public static final String apkCheckUpdateUrl = "Cversion.php";
	/**
	 * Resolved once when the class loads, from the external storage root; the trailing slash lets
	 * a file name be appended directly.
	 */
	public static final String apkSavepath = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/";
	public static final int defaultMinUpdateDay = 2;
	public static final String flashPlayerUrl = "http://apps.wandoujia.com/apps/com.adobe.flashplayer/download?pos=www/detail";

}
