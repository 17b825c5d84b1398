/*
 * Tests the extension the way the host uses it: functions are looked up by name in the context and
 * called through HostRule with FREObject arguments. HostRule supplies the Robolectric activity,
 * PlatformServer and the recorded status events. Each test checks the visible effect of one
 * function, such as the return value, status event XML, dialogs, toasts, logs, orders the server
 * received, the floating button found by tag, or whether the process was killed.
 */
package com.ixtenia.androidlibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.downjoy.Downjoy;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.xg.util.EfunSaveDataUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import static com.ixtenia.androidlibrary.HostRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The extension's functions, called by name as the AIR host calls them. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
	@Rule
	public HostRule host = new HostRule();

	/**
	 * A product id the library accepts; the pay test expects it to be posted as amount 10.0.
	 */
	private static final String PRODUCT = "com.talnora.DOWNJOY.XSG.10CNY";

	/**
	 * The floating button is searched by tag through the whole window, so null means it was never
	 * added or has been removed.
	 */
	private View floating() {
		return host.activity.getWindow().getDecorView().findViewWithTag(Downjoy.FLOATING_TAG);
	}

	/**
	 * The button counts as shown only when it is present and VISIBLE; GONE or INVISIBLE counts as
	 * hidden.
	 */
	private boolean floatingShown() {
		return floating() != null && floating().getVisibility() == View.VISIBLE;
	}

	/**
	 * Matches the whole log message exactly, not a prefix.
	 */
	private boolean logged(String message) {
		return ShadowLog.getLogs().stream().anyMatch(log -> message.equals(log.msg));
	}

	@Test
	public void hostLoadsTheExtensionFromItsDescriptor() throws Exception {
		String initializer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("extension.xml"))
				.getElementsByTagName("initializer").item(0).getTextContent().trim();
		FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
		FREContext context = extension.createContext("");
		Map<String, ?> functions = context.getFunctions();
		// Each of the nine names must be present, and the size check below rules out any extra
		// exported function.
		for (String name : new String[] { "Init", "Login", "Logout", "Pay", "ToolBar", "Center", "Exit", "showAlert", "GetDeviceInfo" }) {
			assertNotNull(name, functions.get(name));
		}
		assertEquals(9, functions.size());

		// dispose takes the context off the activity's state changes
		host.call("Init");
		host.call("ToolBar", true);
		host.context.dispose();
		context.dispose();
		// If a disposed context still reacted to the pause, the button would be hidden, as
		// pauseHidesAndResumeShowsTheFloatingButton shows.
		host.controller.pause();
		assertTrue(floatingShown());
	}

	@Test
	public void callsBeforeInitAreSkippedAndReturnOne() throws Exception {
		// Without Init these calls do nothing but still return 1.
		for (String name : new String[] { "Login", "Logout", "Center", "Exit" }) {
			assertEquals(name, 1, host.call(name).getAsInt());
		}
		assertEquals(1, host.call("ToolBar", true).getAsInt());
		assertEquals(1, host.call("Pay", "1", "2", "3", "4", "5", "6", PRODUCT).getAsInt());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// GetDeviceInfo returns null instead, and no call sends a status event.
		assertNull(host.call("GetDeviceInfo"));
		assertTrue(host.events.isEmpty());
	}

	@Test
	public void initReportsJcid1() throws Exception {
		assertEquals(1, host.call("Init").getAsInt());
		// Init's event starts with jcid 1; the tests below expect 2 for login and 3 for pay.
		assertTrue(host.lastEvent().startsWith("<root><jcid>1</jcid><code>1</code>"));
	}

	@Test
	public void loginGivesTheServersUserIdAndTheSameIdNextTime() throws Exception {
		// The first login of player01 is answered with loginCode 1006 and the next with 1000, both
		// with userId 10001 and a stored login time. player02 then gets 10002.
		String first = host.login("player01");
		assertTrue(first, first.startsWith("<root><jcid>2</jcid>"));
		assertTrue(first, first.contains("<loginCode>1006</loginCode><userId>10001</userId>"));
		assertNotNull(EfunSaveDataUtil.getLoginTime(host.activity));

		String again = host.login("player01");
		assertTrue(again, again.contains("<loginCode>1000</loginCode><userId>10001</userId>"));
		assertTrue(host.login("player02").contains("<userId>10002</userId>"));
	}

	@Test
	public void signInWithoutMemberIdReports1002() throws Exception {
		// An empty member id gives loginCode 1002 with userId null and stores no login time.
		String event = host.login("");
		assertTrue(event, event.contains("<loginCode>1002</loginCode><userId>null</userId>"));
		assertNull(EfunSaveDataUtil.getLoginTime(host.activity));
	}

	@Test
	public void loginReplyWithAnotherCodeShowsItsMessageOnly() throws Exception {
		// Replaces PlatformServer on the same port with a server that answers every request with
		// code 1003 and a message. The finally block starts PlatformServer again so the rest of
		// the run finds it.
		host.server.stop();
		HttpServer refusing = HttpServer.create(new InetSocketAddress("localhost", host.port()), 0);
		refusing.createContext("/", exchange -> {
			byte[] reply = "{\"code\":\"1003\",\"message\":\"account frozen\"}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		refusing.start();
		try {
			host.call("Init");
			host.signIn("player01");
			waitUntil(() -> "account frozen".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			refusing.stop(0);
			host.server = stubserver.PlatformServer.start(host.port());
		}
		// That reply only shows its message as a toast; no jcid 2 event follows and no login time
		// is saved.
		assertFalse(host.lastEvent().contains("<jcid>2</jcid>"));
		assertNull(EfunSaveDataUtil.getLoginTime(host.activity));
	}

	@Test
	public void payCreatesTheOrderFromThePostedFieldsAndIsAnsweredUnpaid() throws Exception {
		host.call("Init");
		// Pay returns 1 and sends its jcid 3 event before the order reaches the server, so the
		// test then waits for the order to arrive.
		assertEquals(1, host.call("Pay", "10001", "c7", "hero", "12", "s3", "", PRODUCT).getAsInt());
		assertTrue(host.lastEvent().startsWith("<root><jcid>3</jcid>"));
		waitUntil(() -> !host.server.getOrders().isEmpty());
		String orderId = host.server.getOrders().keySet().iterator().next();
		Map<String, String> order = host.server.getOrders().get(orderId);
		assertEquals("10001", order.get("userId"));
		assertEquals("c7", order.get("creditId"));
		assertEquals("hero", order.get("efunRole"));
		assertEquals("12", order.get("efunLevel"));
		assertEquals("s3", order.get("serverCode"));
		assertEquals("10.0", order.get("amount"));
		assertEquals("100元宝", order.get("productName"));
		assertEquals("xsg", order.get("gameCode"));
		// The empty sixth argument is not posted at all, so the order has no remark key.
		assertFalse(order.containsKey("remark"));

		// The unpaid answer is an AlertDialog whose message carries the new order id.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(orderId));
	}

	@Test
	public void payErrorPaths() throws Exception {
		host.call("Init");
		// An unknown product and a missing seventh argument each make Pay return null without
		// posting an order.
		assertNull(host.call("Pay", "10001", "c7", "hero", "12", "s3", "note", "no.such.product"));
		assertNull(host.call("Pay", "10001", "c7", "hero", "12", "s3", "note"));
		assertTrue(host.server.getOrders().isEmpty());

		// With the server stopped, the request fails and the notify_internet_time_out string is
		// shown as a toast. The server is then restarted on the same port.
		host.server.stop();
		host.call("Pay", "10001", "c7", "hero", "12", "s3", "note", PRODUCT);
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(EfunResourceUtil.findStringByName(host.activity, "notify_internet_time_out"), ShadowToast.getTextOfLatestToast());
		host.server = stubserver.PlatformServer.start(host.port());
	}

	@Test
	public void toolBarShowsAndHidesTheFloatingButton() throws Exception {
		host.call("Init");
		host.call("ToolBar", true);
		assertTrue(floatingShown());
		host.call("ToolBar", false);
		assertFalse(floatingShown());
	}

	@Test
	public void pauseHidesAndResumeShowsTheFloatingButton() throws Exception {
		host.call("Init");
		host.call("ToolBar", true);
		// pause hides the button and resume shows it again with no further ToolBar call.
		host.controller.pause();
		assertFalse(floatingShown());
		host.controller.resume();
		assertTrue(floatingShown());
	}

	@Test
	public void centerBackReachesTheListenerAndLogoutSignsOut() throws Exception {
		host.login("player01");
		// Center opens an AlertDialog; its positive button leads to the onBack log once the main
		// looper is idled.
		host.call("Center");
		AlertDialog center = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(center.isShowing());
		center.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		HostRule.idle();
		assertTrue(logged("onBack"));

		host.call("Logout");
		assertTrue(logged("logout ok"));
		// The first Logout logs "logout ok"; a second Logout right after it logs a message
		// starting with onLogoutError:.
		host.call("Logout");
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("onLogoutError:")));
	}

	@Test
	public void exitDestroysThePlatformAndKillsTheProcess() throws Exception {
		host.call("Init");
		host.call("ToolBar", true);
		// Exit returns 1, kills the process and removes the floating button; ToolBar afterwards
		// does not add it back.
		assertEquals(1, host.call("Exit").getAsInt());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertNull(floating());
		host.call("ToolBar", true);
		assertNull(floating());
	}

	@Test
	public void showAlertHasOneButtonForNoElseTwo() throws Exception {
		host.call("Init");
		// Flag 0 with "cancel" shows both buttons, and OK leaves the process alive. Flag 1 with
		// "no" hides the negative button, and OK kills the process.
		host.call("showAlert", "t", "m", 0, "ok", "cancel");
		AlertDialog two = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.VISIBLE, two.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		two.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		HostRule.idle();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		host.call("showAlert", "t", "m", 1, "ok", "no");
		AlertDialog one = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, one.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		one.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		HostRule.idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void getDeviceInfoIsManufacturerAndModel() throws Exception {
		ShadowBuild.setManufacturer("Meizu");
		ShadowBuild.setModel("MX4");
		host.call("Init");
		// The device info is the manufacturer and the model joined by '_'.
		assertEquals("Meizu_MX4", host.call("GetDeviceInfo").getAsString());
	}
}
