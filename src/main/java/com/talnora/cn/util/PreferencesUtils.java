package com.talnora.cn.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in their own private preferences file, so EfunSaveAccountUtil.clearRecord (which wipes
 * "recordAccount") leaves them alone.
 */
public class PreferencesUtils {
	private static final String PREFERENCES_NAME = "preferencesUtils";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void putInt(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static int getInt(Context context, String key, int defaultValue) {
		return getPreferences(context).getInt(key, defaultValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	/** false when the key was never set. */
	public static boolean getBoolean(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}
}
