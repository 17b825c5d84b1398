/*
 * Helper routines for login and purchase handling. They parse a JSON string into LoginParameters,
 * prefix user names with a configured prefix, and hide a control through the ThirdPlatformControl
 * singleton. They also map product ids to amounts and display names. The product lookups match by
 * index across three parallel arrays, so P_IDS, P_NAMES and P_MONEYS must stay the same length and
 * in matching order.
 */
package com.talnora.cn.util;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.talnora.cn.control.ThirdPlatformControl;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;

import org.json.JSONException;
import org.json.JSONObject;

public class EfunHelper {

	private static final String TAG = EfunHelper.class.getCanonicalName();

	/**
	 * Returns null for null or empty data. It also returns null when a non-null tag is passed as
	 * the first extra argument, since parsing runs only when tag is null. A result is built only
	 * if EfunJSONUtil.efunVerificationRequest accepts the object. Missing or empty fields become
	 * null, and timestamp and userid are parsed as long values. A JSON parse failure is logged and
	 * yields null.
	 */
	public static LoginParameters StrToLoginParameters(String data,
			Object... objs) {
		LoginParameters lp = null;
		String tag = null;
		if (data == null || "".equals(data)) {
			return lp;
		}
		if (objs.length > 0) {
			tag = (String) objs[0];
		}
		if (tag == null) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				if (EfunJSONUtil.efunVerificationRequest(jsonObject)) {
                    String code = jsonObject.optString("code", "");
                    String message = jsonObject.optString("message", "");
                    String sign = jsonObject.optString("sign", "");
                    String timestamp = jsonObject.optString("timestamp", "");
                    String userId = jsonObject.optString("userid", "");
					lp = new LoginParameters();
                    lp.setCode("".equals(code) ? null : code);
                    lp.setMessage("".equals(message) ? null : message);
                    lp.setSign("".equals(sign) ? null : sign);
                    lp.setTimestamp("".equals(timestamp) ? null : Long.parseLong(timestamp));
                    lp.setUserId("".equals(userId) ? null : Long.parseLong(userId));
					
					EfunLogUtil.logD("code: " + code + "    message:" + message
							);
				}
			} catch (JSONException e) {
				Log.i(TAG, "jsonObject exception");
				e.printStackTrace();
			}
		}
		return lp;
	}

	public static void initThirdPlatform() {
		ThirdPlatformControl ins = ThirdPlatformControl.instance();
		ins.setIsBigPlayerBtnVisible(View.GONE);
	}

	/**
	 * Prepends the configured prefix when it is non-empty. With prefix "ab" and name "x" the
	 * result is "abx"; otherwise name comes back unchanged.
	 */
	public static String getUserName(Context context, String name) {
		String prefixName = AppUiConfiguration.getPrefixName(context);
		if (prefixName != null && !EfunStringUtil.isEmpty(prefixName)) {
			return prefixName + name;
		}
		return name;
	}

	/**
	 * productId must be non-null. The index of a match in P_IDS picks the amount:
	 * "com.talnora.DOWNJOY.XSG.10CNY" sits at index 2, giving 10. An unknown id returns 0.
	 */
	public static int getPMoney(String productId) {
		for (int i = 0; i < P_IDS.length; i++) {
			if (productId.equals(P_IDS[i])) {
				return P_MONEYS[i];
			}
		}
		return 0;
	}
	/**
	 * Uses the same scan as getPMoney, but an unknown id yields null.
	 */
	public static String getPName(String productId) {
		for (int i = 0; i < P_IDS.length; i++) {
			if (productId.equals(P_IDS[i])) {
				return P_NAMES[i];
			}
		}
		return null;
	}

	private static final String[] P_IDS = { "com.talnora.DOWNJOY.XSG.1CNY",
			"com.talnora.DOWNJOY.XSG.5CNY", "com.talnora.DOWNJOY.XSG.10CNY",
			"com.talnora.DOWNJOY.XSG.15CNY", "com.talnora.DOWNJOY.XSG.20CNY",
			"com.talnora.DOWNJOY.XSG.30CNY", "com.talnora.DOWNJOY.XSG.50CNY",
			"com.talnora.DOWNJOY.XSG.100CNY", "com.talnora.DOWNJOY.XSG.200CNY",
			"com.talnora.DOWNJOY.XSG.300CNY", "com.talnora.DOWNJOY.XSG.500CNY",
			"com.talnora.DOWNJOY.XSG.1000CNY"  ,"com.talnora.DOWNJOY.XSG.monthlycard"};
	
	private static final String[] P_NAMES = { "10元宝",
		"50元宝", "100元宝",
		"150元宝", "200元宝",
		"300元宝", "500元宝",
		"1000元宝", "2000元宝",
		"3000元宝", "5000元宝",
		"10000元宝"  ,"月卡"};

	/**
	 * Index 12, the monthlycard id, maps to 30.
	 */
	private static final int[] P_MONEYS = { 1, 5, 10, 15, 20, 30, 50, 100, 200,
			300, 500, 1000, 30 };

}
