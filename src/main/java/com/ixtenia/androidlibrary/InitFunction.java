package com.ixtenia.androidlibrary;

import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class InitFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext fContext, FREObject[] args)
	{
		FREObject result = null;
		try {
			UDContext udContext = (UDContext) fContext;
			if (udContext.receiver == null) {
				udContext.receiver = new MyReceiver(fContext);  
				fContext.getActivity().registerReceiver(udContext.receiver, new IntentFilter("com.ixtenia.androidlibrary.MyReceiver")); 
			}
			
			// Resource ids must be set before SDKWrapper is built. The null check limits both
			// steps to the first call, and the receiver above is registered once per context.
			if(UDContext.sdkCtrl == null) {
				ResHandle.setResourctID(fContext, "GET_RESOURCES_ID");  //-------根据宿主项目包名动态获取RES资源ID
				
				UDContext.sdkCtrl = new SDKWrapper(fContext.getActivity());	    //初始化SDKWrapper对象
			}
			result = FREObject.newObject(1);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
}
