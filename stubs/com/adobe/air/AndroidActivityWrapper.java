// Stand-in for the Adobe AIR runtime (com.adobe.air), the host; it is not rebuilt. Holds the
// host activity, which the host stand-in hands in with setActivity, and tells the state listeners
// when that activity pauses and resumes.
package com.adobe.air;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper {

	public enum ActivityState {
		STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED
	}

	private static AndroidActivityWrapper wrapper;
	private Activity activity;
	private final List<ActivityResultCallback> resultListeners = new ArrayList<ActivityResultCallback>();
	private final List<StateChangeCallback> stateListeners = new ArrayList<StateChangeCallback>();

	public static synchronized AndroidActivityWrapper GetAndroidActivityWrapper() {
		if (wrapper == null) {
			wrapper = new AndroidActivityWrapper();
		}
		return wrapper;
	}

	public Activity getActivity() {
		return activity;
	}

	/** The host's part: the activity the extension runs in. */
	public void setActivity(final Activity hostActivity) {
		activity = hostActivity;
		hostActivity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityResumed(Activity a) {
				tell(a, ActivityState.RESUMED);
			}

			@Override
			public void onActivityPaused(Activity a) {
				tell(a, ActivityState.PAUSED);
			}

			@Override
			public void onActivityCreated(Activity a, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity a) {
			}

			@Override
			public void onActivityStopped(Activity a) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity a) {
			}
		});
	}

	private void tell(Activity a, ActivityState state) {
		if (a != activity) {
			return;
		}
		for (StateChangeCallback listener : new ArrayList<StateChangeCallback>(stateListeners)) {
			listener.onActivityStateChanged(state);
		}
	}

	/**
	 * This stub only keeps these listeners and never calls onActivityResult. The AIR runtime
	 * forwards the activity's results to them.
	 */
	public void addActivityResultListener(ActivityResultCallback listener) {
		resultListeners.add(listener);
	}

	public void removeActivityResultListener(ActivityResultCallback listener) {
		resultListeners.remove(listener);
	}

	public void addActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.add(listener);
	}

	public void removeActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.remove(listener);
	}
}
