/*
 * Holds one static confirm listener and decides from saved account flags and a device check
 * whether a dialog should be shown.
 */
package com.talnora.cn.control;

import android.content.Context;
import android.util.Log;

import com.talnora.cn.callback.IOnConfirmListener;
import com.talnora.cn.util.EfunSaveAccountUtil;
import com.talnora.cn.util.PhoneUtil;

public class DialogManager {
	private static IOnConfirmListener onConfirmListener;
	public static void setOnConfirmListener(IOnConfirmListener listener) {
		onConfirmListener = listener;
	}
	public static IOnConfirmListener getOnConfirmListener() {
		return onConfirmListener;
	}
	
	/**
	 * True only when the saved login flag is not 1, PhoneUtil's device check passes and the saved
	 * show flag is true; a login value of 1 alone forces false, and all three inputs are logged
	 * first.
	 */
	public static boolean isShow(Context ctx){
		int logined= EfunSaveAccountUtil.getLogin(ctx);
		boolean show=EfunSaveAccountUtil.getShow(ctx);
		boolean isMz=PhoneUtil.isMeizu();
		Log.i("efun", "logined:"+logined);
		Log.i("efun", "show:"+show);
		Log.i("efun", "isMz"+isMz);
		if(logined!=1&&isMz&&show){
			return true;
		}
		return false;
	}
}
