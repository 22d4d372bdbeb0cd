/*
 * An activity that adds nothing to Activity; SharedPreferencesUtil.startShiShiActivity opens it.
 */
package com.example.nevercloud;

import android.app.Activity;

public class ShiShiActivity extends Activity {
}
