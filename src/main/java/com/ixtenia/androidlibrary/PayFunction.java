/*
 * Reads seven string arguments from the runtime and passes them, in the same order, to the shared
 * SDK wrapper's pay call.
 */
package com.ixtenia.androidlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PayFunction implements FREFunction{
	@Override
	public FREObject call(FREContext fContext, FREObject[] args) {
		FREObject result = null;
		try {
			// With fewer than seven arguments, or one that is not a string, this block throws, and
			// the catch makes the call return null.
			String userId = args[0].getAsString();
			String creditId = args[1].getAsString();
			String creditName = args[2].getAsString();
			String efunLevel = args[3].getAsString();
			String serverCode = args[4].getAsString();
			String remark = args[5].getAsString();
			String pId = args[6].getAsString();
			
			if(UDContext.sdkCtrl != null)
				UDContext.sdkCtrl.udPay(userId,creditId,creditName,efunLevel,serverCode,remark,pId);
			result = FREObject.newObject(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
