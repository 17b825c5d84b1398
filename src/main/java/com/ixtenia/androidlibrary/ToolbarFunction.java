/*
 * Reads a boolean from the first argument and shows or hides the SDK's floating view through the
 * shared SDKWrapper. It returns 1, or null if anything throws.
 */
package com.ixtenia.androidlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ToolbarFunction implements FREFunction {

	@Override
	public FREObject call(FREContext fContext, FREObject[] args) {
		FREObject returnObj = null;
		try {
			boolean isShow = args[0].getAsBool();
			if(UDContext.sdkCtrl != null){
				UDContext.sdkCtrl.udToolbar(isShow);
			}
			returnObj = FREObject.newObject(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnObj;
	}

}
