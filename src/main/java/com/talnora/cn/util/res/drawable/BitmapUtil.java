/*
 * Looks up a drawable resource id from its file name by passing the call on to EfunResourceUtil.
 */
package com.talnora.cn.util.res.drawable;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class BitmapUtil {
	/**
	 * 按名称查找图片资源id
	 * @param context
	 * @param imageFileName
	 * @return
	 */
	public static int createDrawable(Context context, String imageFileName) {
		return EfunResourceUtil.findDrawableIdByName(context, imageFileName);
	}
}
