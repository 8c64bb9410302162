/*
 * Wraps one private SharedPreferences file in a lazily created, synchronized singleton and reads
 * and writes int and string values by key. Every write goes through apply, so it reaches memory at
 * once and disk later. The instance keeps the application context's preferences, so the first
 * caller's Context decides nothing beyond that.
 */
package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences.
 */
public class SharedUtil {
	private static final String PREFS_NAME = "platform_single";
	private static SharedUtil instance = null;
	private SharedPreferences prefs;

	private SharedUtil(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized SharedUtil getInstance(Context context) {
		if (instance == null) {
			instance = new SharedUtil(context);
		}
		return instance;
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void saveInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public String getString(String key) {
		// An absent key gives null, so callers must check before using the string.
		return prefs.getString(key, null);
	}

	public void saveString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void removeKey(String key) {
		prefs.edit().remove(key).apply();
	}
}
