/*
 * Persists the last login record in the private SharedPreferences file "recordAccount". Each
 * public save method funnels into saveAccountInfo. That method sets the login flag, records the
 * account type under recordCurrentAccount, and stores the data for that type under its own key.
 * The matching getters read those keys back and split the "&&"-joined token strings into three
 * parts. The login and show flags are kept through PreferencesUtils instead of by direct access to
 * this file.
 */
package com.talnora.cn.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;

public class EfunSaveAccountUtil {
	/**
	 * Name of the preferences file that every direct read and write in this class opens with
	 * MODE_PRIVATE.
	 */
	private static final String RECORD_ACCOUNT = "recordAccount";
	private static final String RECORD_CURRENT_ACCOUNT = "recordCurrentAccount";
	private static final String RECORD_EFUN = "recordEfun";
	private static final String RECORD_QQ = "recordQq";
	private static final String RECORD_SINA_WEIBO = "recordSinaWeibo";
	private static final String RECORD_MAC = "recordMac";
	public static final String TYPE_EFUN = "typeEfun";
	public static final String TYPE_QQ = "typeQQ";
	public static final String TYPE_SINA_WEIBO = "typeWeibo";
	public static final String TYPE_MAC = "typeMac";
	public static final String LOGIN = "login";
	public static final String SHOW = "show";

	private static SharedPreferences getSharedPreferences(Context mContext) {
		return mContext.getSharedPreferences(RECORD_ACCOUNT,
				Context.MODE_PRIVATE);
	}

	private static Editor getEditor(SharedPreferences preferences) {
		return preferences.edit();
	}

	/**
	 * commit() writes synchronously, so the type is stored before saveAccountInfo writes the data
	 * for that type.
	 */
	private static void setCurrentAccount(Context mContext, String key) {
		Editor editor = getEditor(getSharedPreferences(mContext));
		editor.putString(RECORD_CURRENT_ACCOUNT, key).commit();
	}

	/**
	 * 保存账户信息
	 * 
	 * @param mContext
	 * @param key
	 * @param accountInfo
	 *            账号信息
	 */
	private static void saveAccountInfo(Context mContext, String key,
			String accountInfo) {
		//记录登录成功
		PreferencesUtils.putInt(mContext, LOGIN, 1);
		// The type is recorded only when key matches one of the four TYPE_ constants. Any other
		// key still sets the login flag above but writes nothing else.
		Editor editor;
		if (key.equals(TYPE_QQ)) {
			setCurrentAccount(mContext, key);
			editor = getEditor(getSharedPreferences(mContext));
			// Under the Editor contract, putting a null value removes the key. A null accountInfo
			// therefore clears any earlier record for this type.
			editor.putString(RECORD_QQ, accountInfo).commit();
			EfunLogUtil.logD("accountInfo saved");
		} else if (key.equals(TYPE_SINA_WEIBO)) {
			setCurrentAccount(mContext, key);
			editor = getEditor(getSharedPreferences(mContext));
			editor.putString(RECORD_SINA_WEIBO, accountInfo).commit();
		} else if (key.equals(TYPE_EFUN)) {
			setCurrentAccount(mContext, key);
			editor = getEditor(getSharedPreferences(mContext));
			editor.putString(RECORD_EFUN, accountInfo).commit();
		} else if (key.equals(TYPE_MAC)) {
			setCurrentAccount(mContext, key);
			editor = getEditor(getSharedPreferences(mContext));
			editor.putString(RECORD_MAC, accountInfo).commit();
		}
	}

	/**
	 * 保存QQ登录信息
	 * 
	 * @param mContext
	 * @param openId
	 * @param accessToken
	 * @param expires
	 */
	public static void saveQQInfo(Context mContext, String openId,
			String accessToken, String expires) {
		String accountInfo = null;
		EfunLogUtil.logD(openId + "&&" + expires);
		if (EfunStringUtil.isNotEmpty(openId)
				&& EfunStringUtil.isNotEmpty(accessToken)
				&& EfunStringUtil.isNotEmpty(expires)) {
			// For example, openId "a", accessToken "b" and expires "3600" are stored as
			// "a&&b&&3600". If any field is empty, accountInfo stays null. The stored record for
			// this type is then removed while the type is still marked current.
			accountInfo = openId + "&&" + accessToken + "&&" + expires;
		} else
			Log.e("efun", "QQ账号信息保存错误，有字段为空");
		saveAccountInfo(mContext, TYPE_QQ, accountInfo);
	}

	/**
	 * 保存Efun账号信息信息
	 * 
	 * @param mContext
	 */
	public static void saveEfunInfo(Context mContext) {
		// Passes null, so only the current type and the login flag are set, and any value under
		// recordEfun is removed.
		saveAccountInfo(mContext, TYPE_EFUN, null);
	}

	/**
	 * 保存mac地址
	 * 
	 * @param mContext
	 * @param mac
	 */
	public static void saveMacInfo(Context mContext, String mac) {
		saveAccountInfo(mContext, TYPE_MAC, mac);
	}

	/**
	 * 保存微博登录信息
	 * 
	 * @param mContext
	 * @param openId
	 * @param accessToken
	 * @param expires
	 */
	public static void saveWeiboInfo(Context mContext, String openId,
			String accessToken, String expires) {
		String accountInfo = null;
		EfunLogUtil.logD(openId + "&&" + expires);
		if (EfunStringUtil.isNotEmpty(openId)
				&& EfunStringUtil.isNotEmpty(accessToken)
				&& EfunStringUtil.isNotEmpty(expires)) {
			accountInfo = openId + "&&" + accessToken + "&&" + expires;
		} else
			Log.e("efun", "微博账号信息保存错误，有字段为空");
		saveAccountInfo(mContext, TYPE_SINA_WEIBO, accountInfo);
	}

	/**
	 * QQ账户登录信息，三个参数依次为openId，accessToken，expires
	 * 
	 * @param mContext
	 * @return 未获取到记录返回null
	 */
	public static String[] getQQInfo(Context mContext) {
		String[] accountInfo = null;
		SharedPreferences shared = getSharedPreferences(mContext);
		String fromPreferrences = shared.getString(RECORD_QQ, null);
		if (EfunStringUtil.isEmpty(fromPreferrences)) {
			accountInfo = null;
		} else {
			// "a&&b&&3600" splits into three parts, in the order openId, accessToken, expires. A
			// value with any other count of parts is treated as no record, for example when a
			// field itself contained "&&".
			accountInfo = fromPreferrences.split("&&");
			// 有记录，但是记录拆分后长度不为3
			EfunLogUtil.logD("length" + accountInfo.length);
			if (accountInfo.length != 3) {
				accountInfo = null;
			}
		}
		return accountInfo;
	}

	/**
	 * 获得新浪微博登录信息，三个参数依次为openId，accessToken，expires
	 * 
	 * @param mContext
	 * @return 未获取到记录返回null
	 */
	public static String[] getWeiboInfo(Context mContext) {
		String[] accountInfo = null;
		SharedPreferences shared = getSharedPreferences(mContext);
		String fromPreferrences = shared.getString(RECORD_SINA_WEIBO, null);
		if (EfunStringUtil.isEmpty(fromPreferrences)) {
			accountInfo = null;
		} else {
			// Follows the same three-part rule as getQQInfo.
			accountInfo = fromPreferrences.split("&&");
			// 有记录，但是记录拆分后长度不为3
			EfunLogUtil.logD("length" + accountInfo.length);
			if (accountInfo.length != 3) {
				accountInfo = null;
			}
		}
		return accountInfo;
	}

	/**
	 * 获取mac地址
	 * 
	 * @param mContext
	 * @return 未获取到记录返回null
	 */
	public static String[] getMacInfo(Context mContext) {
		String[] accountInfo = null;
		SharedPreferences shared = getSharedPreferences(mContext);
		String fromPreferrences = shared.getString(RECORD_MAC, null);
		if (EfunStringUtil.isEmpty(fromPreferrences)) {
			accountInfo = null;
		} else {// 长度为1
			// The stored value is returned whole as a one-element array, without splitting.
			accountInfo = new String[] { fromPreferrences };
		}
		return accountInfo;
	}

	/**
	 * 获取账号类型(typeQQ、typeWeibo、typeEfun、typeMac)
	 * 
	 * @param mContext
	 */
	public static String getAccountType(Context mContext) {
		SharedPreferences shared = getSharedPreferences(mContext);
		// Returns the TYPE_ constant saved by the last save call. It returns null if nothing was
		// saved or after clearRecord.
		return shared.getString(RECORD_CURRENT_ACCOUNT, null);
	}

	/**
	 * 清除账户登陆记录
	 * 
	 * @param mContext
	 */
	public static void clearRecord(Context mContext) {
		Editor editor = getEditor(getSharedPreferences(mContext));
		// Removes every key in the recordAccount file, including the current type and all stored
		// tokens.
		editor.clear().commit();
	}
	
	/**
	 * 获取是否登录成功，0未登录成功，1已成功登录.
	 * 
	 * @param mContext
	 */
	public static int getLogin(Context mContext){
		// The flag becomes 1 after any save call in this class.
		return PreferencesUtils.getInt(mContext, LOGIN, 0);
	}
	
	/**
	 * 记录是否显示.
	 * 
	 * @param isShow
	 * @param mContext
	 */
	public static void setShow(boolean isShow, Context mContext) {
		PreferencesUtils.putBoolean(mContext, SHOW, isShow);
	}
	
	/**
	 * 获取是否显示.
	 * 
	 * @param mContext
	 */
	public static boolean getShow(Context mContext) {
		return PreferencesUtils.getBoolean(mContext, SHOW);
	}
}
