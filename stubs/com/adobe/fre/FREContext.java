// Stand-in for the Adobe AIR runtime (com.adobe.fre), the host that loads this extension; it is
// not rebuilt. A context gives its functions the host activity and sends status events back to
// the ActionScript side, which the host stand-in plays through a StatusEventListener.
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext {

	/** The ActionScript side's StatusEvent handler, as the host stand-in plays it. */
	public interface StatusEventListener {
		void onStatusEvent(String code, String level);
	}

	private StatusEventListener statusEventListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public void setStatusEventListener(StatusEventListener listener) {
		statusEventListener = listener;
	}

	/** Hands the event to the ActionScript side later, on the main thread. */
	public void dispatchStatusEventAsync(final String code, final String level) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (statusEventListener != null) {
					statusEventListener.onStatusEvent(code, level);
				}
			}
		});
	}
}
