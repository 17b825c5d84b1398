package com.talnora.cn.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.talnora.cn.callback.IOnConfirmListener;

/**
 * A confirm / cancel dialog, one at a time: show() while the last one is still up does nothing.
 */
public class DialogUtils {
	private static AlertDialog mDialog;

	public static void show(Context context, final IOnConfirmListener listener) {
		if (mDialog != null && mDialog.isShowing()) {
			return;
		}
		mDialog = new AlertDialog.Builder(context)
				.setMessage("确定继续吗？")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// DialogManager may hold no listener yet.
						if (listener != null) {
							listener.onConfirm();
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
