package com.talnora.xg.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;

import org.json.JSONObject;

/**
 * Shows the push message that EfunXGPushBaseReceiver saved (type "1", the whole JSON content).
 */
public class EfunPushUtil {

	/**
	 * Shows the saved message's "content" in a dialog and clears the flag, so it shows once. When
	 * the message has a "url", OK opens it with ACTION_VIEW; without one there is only OK.
	 */
	public static void pushDialog(final Activity act) {
		if (!EfunSaveDataUtil.isHaveLocalPushData(act)) {
			return;
		}
		EfunSaveDataUtil.setNoLocalPushData(act);
		String txt = null;
		String url = null;
		try {
			JSONObject jsonObject = new JSONObject(EfunSaveDataUtil.getLocalPushData(act));
			txt = jsonObject.optString("content");
			url = jsonObject.optString("url");
		} catch (Exception e) {
			EfunLogUtil.logI("本地推送数据错误");
		}
		if (EfunStringUtil.isEmpty(txt)) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(act).setMessage(txt);
		if (EfunStringUtil.isNotEmpty(url)) {
			final Uri uri = Uri.parse(url);
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					act.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			}).setNegativeButton(android.R.string.cancel, null);
		} else {
			builder.setPositiveButton(android.R.string.ok, null);
		}
		builder.show();
	}
}
