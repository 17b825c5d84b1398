/*
 * Stores the last login time and one pushed payload in the private shared preferences file named
 * by RECORD_XG, along with a flag telling whether a payload is waiting. Each write commits at
 * once, synchronously.
 */
package com.talnora.xg.util;

import android.content.Context;
import android.content.SharedPreferences;

public class EfunSaveDataUtil {
    private static final String RECORD_XG = "recordXg";
    private static final String RECORD_LOGIN_TIME = "recordLoginTime";
    private static final String LOCAL_PUSH_DATA = "localPushData";
    private static final String IS_HAVE_LOCAL_RECORD = "isHaveLocalRecord";

    private static SharedPreferences getSharedPreferences(Context ctx) {
        return ctx.getSharedPreferences(RECORD_XG, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(SharedPreferences preferences) {
        return preferences.edit();
    }

    /**
     * The receiver reads this string as epoch milliseconds, so a value in any other form makes its
     * day gap count from the epoch.
     */
    public static void saveLoginTime(Context ctx, String recordLoginTime) {
        getEditor(getSharedPreferences(ctx)).putString(RECORD_LOGIN_TIME, recordLoginTime).commit();
    }

    /**
     * The flag and the data go out in two separate commits, flag first.
     */
    public static void saveLocalPushData(Context ctx, String pushData) {
        getEditor(getSharedPreferences(ctx)).putBoolean(IS_HAVE_LOCAL_RECORD, true).commit();
        getEditor(getSharedPreferences(ctx)).putString(LOCAL_PUSH_DATA, pushData).commit();
    }

    public static String getLoginTime(Context ctx) {
        return getSharedPreferences(ctx).getString(RECORD_LOGIN_TIME, null);
    }

    public static boolean isHaveLocalPushData(Context ctx) {
        return getSharedPreferences(ctx).getBoolean(IS_HAVE_LOCAL_RECORD, false);
    }

    public static String getLocalPushData(Context ctx) {
        return getSharedPreferences(ctx).getString(LOCAL_PUSH_DATA, null);
    }

    /**
     * Clears only the flag; the stored payload stays, and getLocalPushData still returns it.
     */
    public static void setNoLocalPushData(Context ctx) {
        getEditor(getSharedPreferences(ctx)).putBoolean(IS_HAVE_LOCAL_RECORD, false).commit();
    }
}
