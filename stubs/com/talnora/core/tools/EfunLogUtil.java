// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// switchable logging over android.util.Log.
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {
	private static final String TAG = "efun";
	private static boolean info = true;
	private static boolean debug = false;

	public static void enableInfo(boolean enable) {
		info = enable;
	}

	public static void enableDebug(boolean enable) {
		debug = enable;
	}

	public static void logI(String msg) {
		if (info) {
			Log.i(TAG, String.valueOf(msg));
		}
	}

	public static void logD(String msg) {
		if (debug) {
			Log.d(TAG, String.valueOf(msg));
		}
	}
}
