package com.ixtenia.androidlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;

/**
 * Hands the XML "data" extra of each SDKWrapper broadcast to the ActionScript side as a status event.
 */
public class MyReceiver extends BroadcastReceiver {
	private FREContext fContext;

	public MyReceiver(FREContext fContext) {
		this.fContext = fContext;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String data = intent.getStringExtra("data");
		Log.v("MyReceiver", "data:" + data);
		fContext.dispatchStatusEventAsync(data, "status");
	}
}
