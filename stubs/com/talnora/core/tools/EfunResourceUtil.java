// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// resources looked up by name in the app's own package.
package com.talnora.core.tools;

import android.content.Context;

public class EfunResourceUtil {

	private static int findIdByName(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int findStringIdByName(Context context, String name) {
		return findIdByName(context, name, "string");
	}

	public static int findDrawableIdByName(Context context, String name) {
		return findIdByName(context, name, "drawable");
	}

	/** The string's text, or null when the app has no string of that name. */
	public static String findStringByName(Context context, String name) {
		int id = findStringIdByName(context, name);
		return id == 0 ? null : context.getString(id);
	}
}
