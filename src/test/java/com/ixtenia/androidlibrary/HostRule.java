/*
 * Sets up, before each test, a Robolectric activity registered with the AIR activity wrapper, an
 * extension context from UDExtension, and a PlatformServer; it stops the server and disposes the
 * context afterwards. The context's status event codes collect in events. Tests drive the
 * extension through call, which wraps the arguments, runs the named function and drains the main
 * looper. login and signIn add the Init step and the sign-in dialog on top of call. Status events
 * reach events only when the main looper runs, because dispatchStatusEventAsync posts them to that
 * looper.
 */
package com.ixtenia.androidlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.talnora.core.tools.EfunResourceUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.PlatformServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AIR host's part for the tests: an activity, the extension's context made as the host makes
 * it, the status events it gets, and the login/order server stand-in.
 */
public class HostRule extends ExternalResource {
	public ActivityController<Activity> controller;
	public Activity activity;
	public FREContext context;
	public PlatformServer server;
	public final List<String> events = new ArrayList<String>();

	@Override
	protected void before() throws Exception {
		// Clears the static controller left by an earlier test, so that login runs Init again for
		// this test.
		UDContext.sdkCtrl = null;
		controller = Robolectric.buildActivity(Activity.class).setup();
		activity = controller.get();
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity);
		context = new UDExtension().createContext("");
		context.setStatusEventListener(new FREContext.StatusEventListener() {
			@Override
			public void onStatusEvent(String code, String level) {
				events.add(code);
			}
		});
		// The server starts after the activity exists, because port reads the string resource
		// through that activity.
		server = PlatformServer.start(port());
	}

	@Override
	protected void after() {
		server.stop();
		context.dispose();
	}

	public int port() throws Exception {
		// The login URL's port in the string resource decides where the server listens. A URL with
		// no explicit port gives -1.
		return new URL(EfunResourceUtil.findStringByName(activity, "efunLoginPreferredUrl")).getPort();
	}

	public FREObject call(String name, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Boolean and Integer arguments get their own wrappers. Any other type is cast to
			// String, so, for example, a Long argument throws ClassCastException.
			objects[i] = args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i])
					: args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
		}
		// An unknown function name gets null from the map and then a NullPointerException here.
		FREObject result = context.getFunctions().get(name).call(context, objects);
		// Drains the main looper so that status events posted during the call are already in
		// events when call returns.
		idle();
		return result;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 400 rounds of 25 ms, about 10 seconds. The final assert then fails the
		// test.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			idle();
			Thread.sleep(25);
		}
		assertTrue(condition.getAsBoolean());
	}

	public String lastEvent() {
		// Gives an empty string when no event has arrived yet.
		return events.isEmpty() ? "" : events.get(events.size() - 1);
	}

	/** Init, then Login typing memberId into the sign-in dialog; returns the login event. */
	public String login(String memberId) throws Exception {
		if (UDContext.sdkCtrl == null) {
			call("Init");
		}
		// Counts the events before signing in, so any event that arrives afterwards, success or
		// failure, ends the wait.
		final int before = events.size();
		signIn(memberId);
		waitUntil(() -> events.size() > before);
		return lastEvent();
	}

	public void signIn(String memberId) throws Exception {
		call("Login");
		// The latest alert dialog is taken to be the sign-in dialog that Login just opened. Its
		// custom view must be a single EditText.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(memberId);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}
}
