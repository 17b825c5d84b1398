/*
 * Reads title, message, an int flag and two button texts, and passes them to UDContext.sdkCtrl's
 * udShowAlert when the controller is set, returning 1 either way. A missing or mistyped argument
 * is printed and makes the call return null.
 */
package com.ixtenia.androidlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShowAlertFunction implements FREFunction{
	/**
	 * Arguments: title, message, flag (int), button 1 text, button 2 text ("no" for one button).
	 */
	@Override
	public FREObject call(FREContext fContext, FREObject[] args) {
		FREObject result = null;
		try {
			String title = args[0].getAsString();
			String msg = args[1].getAsString();
			int flag = args[2].getAsInt();
			String btnTxt1 = args[3].getAsString();
			String btnTxt2 = args[4].getAsString();
			if(UDContext.sdkCtrl != null)
				UDContext.sdkCtrl.udShowAlert(title, msg, flag, btnTxt1, btnTxt2);
			result = FREObject.newObject(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
