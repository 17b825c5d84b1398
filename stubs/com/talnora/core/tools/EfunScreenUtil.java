// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// screen size and orientation read from the activity's display.
package com.talnora.core.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class EfunScreenUtil {
	private final DisplayMetrics metrics = new DisplayMetrics();

	private EfunScreenUtil(Activity activity) {
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	public static EfunScreenUtil getInStance(Activity activity) {
		return new EfunScreenUtil(activity);
	}

	public boolean isPortrait(Activity activity) {
		return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
	}

	public int getPxWidth() {
		return metrics.widthPixels;
	}

	public int getPxHeight() {
		return metrics.heightPixels;
	}

	/** A phone is a screen below the "large" size class. */
	public boolean isPhone(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
