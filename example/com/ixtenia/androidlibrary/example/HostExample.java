/*
 * Drives the extension as the AIR host would, inside a Robolectric test that is started from a
 * plain main method. main hands the command-line calls to the test through the system property
 * host.calls, because JUnit creates the test class itself and passes it no arguments. run() starts
 * PlatformServer, loads the initializer named in extension.xml and calls each named FREFunction in
 * order. After each call, settle() pumps the main looper and prints any new dialog, typing a
 * member id into the sign-in dialog for Login. Screen calls skip the functions and print a view
 * tree instead.
 */
package com.ixtenia.androidlibrary.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.talnora.core.tools.EfunResourceUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import stubserver.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the AIR host's part under Robolectric: starts the login/order server stand-in, builds an
 * Activity, reads extension.xml, creates the initializer and its context, then makes the calls
 * given on the command line, printing each return value and each status event.
 * <p>
 * A call is NAME or NAME:arg,arg,...  e.g.
 * Init Login:player01 Pay:10001,c1,hero,10,s1,note,com.talnora.DOWNJOY.XSG.1CNY ToolBar:true Center
 * showAlert:title,message,0,ok,cancel GetDeviceInfo Logout Exit Screen:LoginSelectView
 * <p>
 * Login's argument is the member id the user types into the sign-in dialog; Screen opens one of the
 * library's screens (com.talnora.cn.ui.view) by class name and prints its view tree.
 */
public class HostExample {

	public static void main(String[] args) {
		// The calls are joined with newlines because they use ':' and ',' themselves; run() splits
		// them back on '\n'.
		System.setProperty("host.calls", String.join("\n", args));
		// Host runs under its @RunWith runner, which sets up the Android environment. Failures are
		// collected in the Result rather than thrown here.
		Result result = JUnitCore.runClasses(Host.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Robolectric leaves a non-daemon thread behind.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Host {
		private Activity activity;
		private Dialog described;

		@Test
		public void run() throws Exception {
			// setup() takes the Activity through create, start and resume, so the extension meets
			// a running activity.
			activity = Robolectric.buildActivity(Activity.class).setup().get();
			// The server listens on the port written in the library's own login URL resource, so
			// the library's requests reach it unchanged. getPort() returns -1 when that URL names
			// no port.
			int port = new URL(EfunResourceUtil.findStringByName(activity, "efunLoginPreferredUrl")).getPort();
			PlatformServer server = PlatformServer.start(port);
			try {
				// The activity is put into the AIR wrapper before the extension is loaded, so
				// extension code that asks the wrapper for the activity gets this one.
				AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity);
				// The class name comes from the first <initializer> element of extension.xml in
				// the working directory, trimmed of the whitespace around it.
				String initializer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("extension.xml"))
						.getElementsByTagName("initializer").item(0).getTextContent().trim();
				FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
				extension.initialize();
				FREContext context = extension.createContext("");
				context.setStatusEventListener(new FREContext.StatusEventListener() {
					@Override
					public void onStatusEvent(String code, String level) {
						System.out.println("  status event (" + level + "): " + code);
					}
				});
				Map<String, FREFunction> functions = context.getFunctions();
				// An empty entry comes from running with no arguments at all (the join gives "")
				// or from an empty argument, and it is skipped.
				for (String call : System.getProperty("host.calls").split("\n")) {
					if (call.isEmpty()) {
						continue;
					}
					// Only the first ':' separates the name from its arguments. Splitting with
					// limit -1 keeps empty trailing arguments, so "Pay:a,b," gives a, b and "". A
					// call without ':' gets no arguments.
					String name = call.split(":", 2)[0];
					String[] args = call.contains(":") ? call.split(":", 2)[1].split(",", -1) : new String[0];
					System.out.println(call);
					// Screen builds the named view class through its (Context) constructor and
					// makes it the whole content; no extension function is called.
					if (name.equals("Screen")) {
						View screen = (View) Class.forName("com.talnora.cn.ui.view." + args[0])
								.getConstructor(android.content.Context.class).newInstance(activity);
						activity.setContentView(screen);
						settle(null);
						print(screen, "  ");
						continue;
					}
					// An unknown name is reported and skipped, so the remaining calls still run.
					FREFunction function = functions.get(name);
					if (function == null) {
						System.out.println("  no function " + name);
						continue;
					}
					FREObject result = function.call(context, toObjects(name, args));
					System.out.println("  returned " + result);
					// Only Login with an argument answers the sign-in dialog: Login:player01 types
					// player01, while bare Login prints the dialog and leaves it unanswered.
					settle(name.equals("Login") && args.length > 0 ? args[0] : null);
				}
				// The context is disposed before its extension. The server is stopped in finally
				// even when a call throws.
				context.dispose();
				extension.dispose();
			} finally {
				server.stop();
			}
		}

		/**
		 * Converts the text arguments to the types the functions read. Every ToolBar argument
		 * becomes a boolean, and parseBoolean makes anything but "true" (in any case) false. The
		 * third showAlert argument becomes an int, as ShowAlertFunction reads it with getAsInt.
		 * All other arguments stay strings, so showAlert:t,m,0,ok,cancel gives String, String, int
		 * 0, String, String.
		 */
		private static FREObject[] toObjects(String name, String[] args) throws Exception {
			FREObject[] objects = new FREObject[args.length];
			for (int i = 0; i < args.length; i++) {
				if (name.equals("ToolBar")) {
					objects[i] = FREObject.newObject(Boolean.parseBoolean(args[i]));
				} else if (name.equals("showAlert") && i == 2) {
					objects[i] = FREObject.newObject(Integer.parseInt(args[i]));
				} else {
					objects[i] = FREObject.newObject(args[i]);
				}
			}
			return objects;
		}

		/**
		 * Runs the main looper for a while so that broadcasts, server replies and dialogs come
		 * through; types memberId into the sign-in dialog when one opens, as a user would.
		 */
		private void settle(String memberId) throws InterruptedException {
			// Forty rounds of idle plus a 50 ms sleep give background work, such as server
			// replies, about 2 s to post results back to the main looper.
			for (int i = 0; i < 40; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Dialog dialog = ShadowDialog.getLatestDialog();
				// Only a new, showing AlertDialog is handled. described remembers the last one, so
				// each dialog is printed and answered once. ProgressDialog, a subclass of
				// AlertDialog, is excluded.
				if (dialog != described && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)
						&& dialog.isShowing()) {
					described = dialog;
					describe((AlertDialog) dialog);
					// getView() is the custom view set on the dialog; the sign-in dialog is
					// recognised by that view being an EditText.
					View field = shadowOf((AlertDialog) dialog).getView();
					if (field instanceof EditText && memberId != null) {
						System.out.println("  typing member id " + memberId);
						((EditText) field).setText(memberId);
						((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
					}
				}
				Thread.sleep(50);
			}
		}

		private static void describe(AlertDialog dialog) {
			StringBuilder buttons = new StringBuilder();
			// Only the buttons the dialog shows are listed, so the hidden negative button of
			// showAlert's one-button form is left out.
			for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
				if (dialog.getButton(which) != null && dialog.getButton(which).getVisibility() == View.VISIBLE) {
					buttons.append(" [").append(dialog.getButton(which).getText()).append(']');
				}
			}
			TextView message = dialog.findViewById(android.R.id.message);
			System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " | "
					+ (message == null ? "" : message.getText()) + buttons);
		}

		private static void print(View view, String indent) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			// An anonymous class has an empty simple name, so its superclass is printed instead.
			Class<?> type = view.getClass().isAnonymousClass() ? view.getClass().getSuperclass() : view.getClass();
			System.out.println(indent + type.getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text);
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					print(((ViewGroup) view).getChildAt(i), indent + "  ");
				}
			}
		}
	}
}
