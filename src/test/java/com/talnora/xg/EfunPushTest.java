/*
 * Sends the push action broadcast to the app's receiver and reads notification id 1 back from the
 * NotificationManager shadow. Messages built by msg carry a type, a delay in days, a URL and
 * target packages. Type "0" notifies when the delay is "0" or the saved login time is at least
 * that many days old. Type "1" gives no notification: a message addressed to this app is saved and
 * shown once as a dialog at init. Messages for other packages and malformed JSON give nothing.
 */
package com.talnora.xg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talnora.xg.entrance.EfunXG;
import com.talnora.xg.util.EfunSaveDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EfunPushTest {
	/**
	 * Lists another package before this app's own, so a match later in the list still counts.
	 */
	private static final String OWN = "{\"packageName\":\"other.app\"},{\"packageName\":\"com.ixtenia.androidlibrary\"}";
	private final Context ctx = RuntimeEnvironment.getApplication();

	private static String msg(String type, String time, String packages) {
		return "{\"type\":\"" + type + "\",\"time\":\"" + time + "\",\"content\":\"hello\","
				+ "\"url\":\"http://localhost/news\",\"packageNames\":[" + packages + "]}";
	}

	/** Broadcasts the message to the manifest receiver; returns notification 1, then clears it. */
	private Notification push(String content) {
		ctx.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").putExtra("content", content));
		ShadowLooper.idleMainLooper();
		NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1);
		// Clears everything so that the next push's notification 1 cannot be this one.
		manager.cancelAll();
		return notification;
	}

	@Test
	public void typeZeroNotifiesNowOrAfterDaysSinceLogin() {
		// An empty package list still notifies, and the ticker shows the content.
		assertEquals("hello", push(msg("0", "0", "")).tickerText.toString());
		// With no login time saved, a delay of two days gives no notification.
		assertNull(push(msg("0", "2", OWN)));
		// The login time is 2 × 86400000 ms plus 60000 ms earlier, two days and one minute. A
		// delay of 3 days is then not yet due, but a delay of 2 days is.
		EfunSaveDataUtil.saveLoginTime(ctx, String.valueOf(System.currentTimeMillis() - 2 * 86400000L - 60000));
		assertNull(push(msg("0", "3", OWN)));
		assertNotNull(push(msg("0", "2", OWN)));
	}

	@Test
	public void otherPackagesAndBadJsonIgnored() {
		assertNull(push(msg("0", "0", "{\"packageName\":\"other.app\"}")));
		// A type "1" message for another package is not saved, as the check on local push data
		// below shows.
		push(msg("1", "0", "{\"packageName\":\"other.app\"}"));
		assertNull(push("{\"type\":\"0\",\"time\":"));
		assertFalse(EfunSaveDataUtil.isHaveLocalPushData(ctx));
	}

	@Test
	public void savedMessageShownOnceAtInit() {
		// A type "1" message for this app notifies nothing; it is kept for init.
		assertNull(push(msg("1", "0", OWN)));
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		EfunXG.getInstance().init(act);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("hello", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Confirming the dialog starts an activity for the message's URL.
		assertEquals("http://localhost/news", shadowOf(act).getNextStartedActivity().getDataString());
		// After the dialog record is cleared, a second init shows nothing, so the saved message is
		// used up.
		ShadowAlertDialog.reset();
		EfunXG.getInstance().init(act);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
