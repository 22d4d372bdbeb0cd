/*
 * Checks that SharedPreferencesUtil reads back a saved string, int and boolean, and that missing
 * keys give the defaults "not exist", -1 and false. It also checks that getAll reports each value
 * as a string, and that startShiShiActivity starts ShiShiActivity from the context it was built
 * with.
 */
package com.example.nevercloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

	@Test
	public void savedValuesReadBackAndMissingKeysGiveDefaults() {
		SharedPreferencesUtil prefs = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		assertTrue(prefs.saveOne_String("key1", "value"));
		assertTrue(prefs.saveOne_Int("key2", 42));
		assertTrue(prefs.saveOne_Boolean("key3", true));

		assertEquals("value", SharedPreferencesUtil.getOne_String("key1"));
		assertEquals(42, prefs.getOne_Int("key2"));
		assertTrue(prefs.getOne_Boolean("key3"));
		assertEquals("not exist", SharedPreferencesUtil.getOne_String("none"));
		assertEquals(-1, prefs.getOne_Int("none"));
		assertFalse(prefs.getOne_Boolean("none"));

		Map<String, Object> all = prefs.getAll();
		assertEquals("value", all.get("key1"));
		// getAll returns every value as text: the int 42 comes back as "42" and true as "true".
		assertEquals("42", all.get("key2"));
		assertEquals("true", all.get("key3"));
	}

	@Test
	public void startShiShiActivityStartsIt() {
		// A set-up Activity is used so that the startActivity call is recorded on its shadow and
		// can be read back.
		Activity activity = Robolectric.setupActivity(Activity.class);
		new SharedPreferencesUtil(activity).startShiShiActivity();
		assertEquals(ShiShiActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
