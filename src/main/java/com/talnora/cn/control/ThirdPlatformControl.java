/*
 * Holds UI and sharing settings in one lazily created shared instance: a service-share flag,
 * visibility values for the back image and another button, and a static list of platform names.
 * The list is created together with the instance, so setPlatformList and getPlatformList rely on
 * instance() having been called first.
 */
package com.talnora.cn.control;

import android.view.View;

import java.util.ArrayList;

public class ThirdPlatformControl {

	private boolean isServiceShare;
	// 默认返回按钮显示
	private int isBackIVVisible = View.VISIBLE;
	private int isBigPlayerBtnVisible = View.VISIBLE;
	private static ThirdPlatformControl control;
	private static ArrayList<String> platformList;

	/**
	 * Creates the instance and an empty list on the first call and returns the same instance
	 * afterward.
	 */
	public static ThirdPlatformControl instance() {
		if (control == null) {
			control = new ThirdPlatformControl();
			platformList = new ArrayList<String>();
		}
		return control;
	}

	public void setPlatformList(ArrayList<String> platform) {
		// Copied before clearing, so the list from getPlatformList can be passed back.
		platform = platform == null ? null : new ArrayList<String>(platform);
		platformList.clear();
		if(platform!=null){
			platformList.addAll(platform);
		}
	}

	/**
	 * Returns the live list, so changes made by the caller show up in later reads.
	 */
	public ArrayList<String> getPlatformList() {
		return platformList;
	}

	public boolean isServiceShare() {
		return isServiceShare;
	}

	public void setServiceShare(boolean isServiceShare) {
		this.isServiceShare = isServiceShare;
	}

	public int getIsBackIVVisible() {
		return isBackIVVisible;
	}

	public void setIsBackIVVisible(int isBackIVVisible) {
		this.isBackIVVisible = isBackIVVisible;
	}

	public int getIsBigPlayerBtnVisible() {
		return isBigPlayerBtnVisible;
	}

	public void setIsBigPlayerBtnVisible(int isBigPlayerBtnVisible) {
		this.isBigPlayerBtnVisible = isBigPlayerBtnVisible;
	}
}
