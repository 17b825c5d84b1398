/*
 * Reads per-app configuration values, such as codes, keys, endpoints and error texts, from the
 * app's string resources. Each static getter first finds a resource id by name at runtime through
 * EfunResourceUtil, then reads that string from the context's Resources. Nothing is cached, so
 * every call repeats both the id lookup and the read. The values can therefore change through
 * resource files alone.
 */
package com.talnora.cn.util;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class AppUiConfiguration {

	/**
	 * The resource name passed here is the only link to the value. It must match the string
	 * resource's name exactly, so a rename has to be made on both sides.
	 */
	public static String getGameCode(Context context) {
		int efunGameCode = EfunResourceUtil.findStringIdByName(context,
				"efunGameCode");
		return context.getResources().getString(efunGameCode);
	}

	public static String getAppKey(Context context) {
		int efunAppKey = EfunResourceUtil.findStringIdByName(context,
				"efunAppKey");
		return context.getResources().getString(efunAppKey);
	}

	public static String getGameShortName(Context context) {
		int efunGameShortName = EfunResourceUtil.findStringIdByName(context,
				"efunGameShortName");
		return context.getResources().getString(efunGameShortName);
	}

	public static String getPrefixName(Context context) {
		int efunPrefixName = EfunResourceUtil.findStringIdByName(context,
				"efunPrefixName");
		return context.getResources().getString(efunPrefixName);
	}

	public static String getScreen(Context context) {
		int efunScreen = EfunResourceUtil.findStringIdByName(context,
				"efunScreen");
		return context.getResources().getString(efunScreen);
	}

	public static String getLanguage(Context context) {
		int efunLanguage = EfunResourceUtil.findStringIdByName(context,
				"efunLanguage");
		return context.getResources().getString(efunLanguage);
	}

	public static String getLoginUrl(Context context) {
		int efunLoginUrl = EfunResourceUtil.findStringIdByName(context,
				"efunLoginUrl");
		return context.getResources().getString(efunLoginUrl);
	}

	/**
	 * The value comes from the resource named efunThirdPlatformUrl, not from one named after this
	 * method, so search for that name when changing it.
	 */
	public static String getPlatformLoginUrl(Context context) {
		int efunPlatformLoginUrl = EfunResourceUtil.findStringIdByName(context,
				"efunThirdPlatformUrl");
		return context.getResources().getString(efunPlatformLoginUrl);
	}

	public static String getGooglePayUrl(Context context) {
		int efunPayUrl = EfunResourceUtil.findStringIdByName(context,
				"efunGooglePayUrl");
		return context.getResources().getString(efunPayUrl);
	}

	/**
	 * The value comes from the resource named efunExchagePayUrl and is looked up by that exact
	 * spelling.
	 */
	public static String getGoogleExchangeUrl(Context context) {
		int efunExchangeUrl = EfunResourceUtil.findStringIdByName(context,
				"efunExchagePayUrl");
		return context.getResources().getString(efunExchangeUrl);
	}

	/**
	 * Reads the resource efunOtherPayUrl, whose name differs from this method's name.
	 */
	public static String getOtherUrl(Context context) {
		int efunOtherUrl = EfunResourceUtil.findStringIdByName(context,
				"efunOtherPayUrl");
		return context.getResources().getString(efunOtherUrl);
	}

	/**
	 * Reads the error text stored under efunErrorIAB.
	 */
	public static String getGoogleServiceError(Context context) {
		int efunIABError = EfunResourceUtil.findStringIdByName(context,
				"efunErrorIAB");
		return context.getResources().getString(efunIABError);
	}

	public static String getGoogleBuyError(Context context) {
		int efunErrorBuy = EfunResourceUtil.findStringIdByName(context,
				"efunErrorBuy");
		return context.getResources().getString(efunErrorBuy);
	}

	public static String getGoogleStoreError(Context context) {
		int efunErrorStore = EfunResourceUtil.findStringIdByName(context,
				"efunErrorStore");
		return context.getResources().getString(efunErrorStore);
	}

	public static String getAdvertisersName(Context context) {
		int efunAdvertisersName = EfunResourceUtil.findStringIdByName(context,
				"efunAdvertisersName");
		return context.getResources().getString(efunAdvertisersName);
	}

	/**
	 * Uses the same find-then-read pattern as the getters above, keyed by efunPartner.
	 */
	public static String getPartner(Context context) {
		int efunPartner= EfunResourceUtil.findStringIdByName(context,
				"efunPartner");
		return context.getResources().getString(efunPartner);
	}
}
