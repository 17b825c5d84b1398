/*
 * Wraps whatever the shared SDK wrapper reports as device info into a runtime object for the
 * caller.
 */
package com.ixtenia.androidlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetDeviceInfoFunction implements FREFunction{
	@Override
	public FREObject call(FREContext fContext, FREObject[] args) {
		FREObject result = null;
		try {
			// If no wrapper exists yet, or the call fails, the caller receives null.
			if(UDContext.sdkCtrl != null)
				result = FREObject.newObject(UDContext.sdkCtrl.udGetDeviceInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
