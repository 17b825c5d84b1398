/*
 * A native-extension context that exposes the SDK calls to the host runtime by name and forwards
 * activity pause and resume to the shared SDKWrapper. The constructor registers this context for
 * activity results and state changes. sdkCtrl is static, so all function classes see the same
 * wrapper. While it is null, state changes are ignored.
 */
package com.ixtenia.androidlibrary;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class UDContext extends FREContext implements ActivityResultCallback, StateChangeCallback{
	public static SDKWrapper sdkCtrl = null;
	private AndroidActivityWrapper activityWrapper = null;
	/** Registered by the first Init on this context, unregistered by dispose. */
	MyReceiver receiver = null;
	
	public UDContext() {
		// dispose removes both listeners added here, so keep the two in step; it also unregisters Init's receiver.
		activityWrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		activityWrapper.addActivityResultListener(this);           
		activityWrapper.addActivityStateChangeListner(this);
	}

	@Override
	public void dispose()
	{
		if (activityWrapper != null)
		{
			activityWrapper.removeActivityResultListener(this);
			activityWrapper.removeActivityStateChangeListner(this);
		}
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// The keys are the names the caller uses. "ToolBar" and "showAlert" differ in casing from
		// the rest, so callers must match each name exactly.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("Init", new InitFunction());
		functionMap.put("Login", new LoginFunction());
		functionMap.put("Logout", new LogoutFunction());
		functionMap.put("Pay", new PayFunction());
		functionMap.put("ToolBar", new ToolbarFunction());
		functionMap.put("Center", new CenterFunction());
		functionMap.put("Exit", new ExitFunction());
		functionMap.put("showAlert", new ShowAlertFunction());
		functionMap.put("GetDeviceInfo", new GetDeviceInfoFunction());

		return functionMap;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
		// the SDK wrapper exists only after Init has been called
		if (sdkCtrl == null) {
			return;
		}
		
		// Only PAUSED and RESUMED reach the wrapper; all other states are dropped, so udDestroy is
		// never triggered from here.
		switch (state) {
		case PAUSED:
			sdkCtrl.udPause();
			break;
		case RESUMED:
			sdkCtrl.udResume();
			break;

		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

}
