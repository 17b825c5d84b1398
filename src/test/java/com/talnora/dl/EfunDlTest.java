/*
 * Checks EfunDl's getInfo before and after a sign-in. Before anyone has logged in, the listener
 * gets onInfoError. After the member id m42 is typed into the login dialog and confirmed, the
 * listener gets a Bundle whose dj_mid is m42.
 */
package com.talnora.dl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.talnora.dl.entrance.EfunDl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EfunDlTest {
	/**
	 * The last results that the listener passed in, read by the assertions.
	 */
	private DownjoyError error;
	private Bundle info;

	@Test
	public void getInfoGivesErrorThenSignedInMember() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		EfunDl dl = EfunDl.getInstance();
		dl.init(act, true, 0);
		CallbackListener listener = new CallbackListener() {
			@Override
			public void onInfoSuccess(Bundle bundle) {
				info = bundle;
			}

			@Override
			public void onInfoError(DownjoyError downjoyError) {
				error = downjoyError;
			}
		};
		dl.getInfo(act, listener);
		// Before login, only the error callback fires.
		assertNotNull(error);
		assertNull(info);
		dl.login(act, new CallbackListener());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("m42");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Drains the main looper after the click, before getInfo, so the member is already
		// recorded when getInfo asks for it.
		ShadowLooper.idleMainLooper();
		dl.getInfo(act, listener);
		assertEquals("m42", info.getString("dj_mid"));
		dl.destroy();
	}
}
