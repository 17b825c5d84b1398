// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which no registry serves:
// registration. There is no push server: the device token is made once on this device and kept
// in the app's preferences, and registerPush answers with it.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

	public static void registerPush(Context context, XGIOperateCallback callback) {
		SharedPreferences prefs = context.getSharedPreferences("tpush", Context.MODE_PRIVATE);
		String token = prefs.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("token", token).commit();
		}
		if (XGPushConfig.debug) {
			Log.d("XGPush", "registered, token " + token);
		}
		callback.onSuccess(token, 0);
	}
}
