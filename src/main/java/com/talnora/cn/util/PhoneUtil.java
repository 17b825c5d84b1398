/*
 * Reports whether the device's Build.MANUFACTURER contains a fixed substring, matched
 * case-sensitively.
 */
package com.talnora.cn.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

public class PhoneUtil {

	@SuppressLint("NewApi")
	public static boolean isMeizu() {
		String manufacturer = Build.MANUFACTURER;
		if (!TextUtils.isEmpty(manufacturer) && manufacturer.indexOf("Meizu") != -1) {
			return true;
		}
		return false;
	}

}
