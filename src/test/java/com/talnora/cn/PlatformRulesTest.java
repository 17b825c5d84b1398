/*
 * Checks, without the AIR host, several helpers that the login and pay code depend on. One parses
 * login reply JSON into LoginParameters and another builds the user name from its prefix. Another
 * builds the create-order form, and the test checks which fields it includes. The last checks when
 * SdkManager and SdkPayManager notify the observers of their responses.
 */
package com.talnora.cn;

import android.app.Application;

import com.talnora.cn.control.SdkManager;
import com.talnora.cn.control.SdkPayManager;
import com.talnora.cn.util.EfunHelper;
import com.talnora.dl.bean.OrderBean;
import com.talnora.dl.util.EfunParamsBuilder;
import com.talnora.platform.login.comm.bean.LoginParameters;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the login and pay jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlatformRulesTest {

	@Test
	public void loginRepliesAreReadIntoParameters() {
		// A null, empty, malformed, or code-less reply all give null rather than a half-filled
		// object.
		assertNull(EfunHelper.StrToLoginParameters(null));
		assertNull(EfunHelper.StrToLoginParameters(""));
		assertNull(EfunHelper.StrToLoginParameters("{not json"));
		assertNull(EfunHelper.StrToLoginParameters("{\"message\":\"no code\"}"));

		// Empty string fields read back as null, while the code is kept as given.
		LoginParameters blank = EfunHelper.StrToLoginParameters(
				"{\"code\":\"1000\",\"message\":\"\",\"sign\":\"\",\"timestamp\":\"\",\"userid\":\"\"}");
		assertEquals("1000", blank.getCode());
		assertNull(blank.getMessage());
		assertNull(blank.getSign());
		assertNull(blank.getTimestamp());
		assertNull(blank.getUserId());

		LoginParameters full = EfunHelper.StrToLoginParameters(
				"{\"code\":\"1006\",\"message\":\"ok\",\"sign\":\"s\",\"timestamp\":\"42\",\"userid\":\"10001\"}");
		// The numeric strings in userid and timestamp are read into Long values.
		assertEquals(Long.valueOf(10001), full.getUserId());
		assertEquals(Long.valueOf(42), full.getTimestamp());
	}

	@Test
	public void userNameTakesThePrefixSetting() {
		Application app = RuntimeEnvironment.getApplication();
		// The name is a prefix followed by the given name. In this test app, player01 becomes
		// dl_player01.
		assertEquals("dl_player01", EfunHelper.getUserName(app, "player01"));
	}

	/**
	 * Keeps only the parameter names, so the assertions check which fields are present and ignore
	 * their values.
	 */
	private static List<String> names(List<NameValuePair> pairs) {
		List<String> names = new ArrayList<String>();
		for (NameValuePair pair : pairs) {
			names.add(pair.getName());
		}
		return names;
	}

	@Test
	public void orderFormLeavesOutAnEmptyRemarkAndLevel() {
		// Only the ninth and tenth arguments differ between the two orders: an empty string and
		// null here, "9" and "note" below. Whether remark and efunLevel are sent depends on those
		// two arguments.
		List<String> without = names(EfunParamsBuilder.getCreateOrder(new OrderBean("p", "n", 1f, "u", "c", "r", "s",
				"g", "", null, "zh_CN", "RMB", "efun")));
		assertTrue(without.contains("productId"));
		assertTrue(!without.contains("remark") && !without.contains("efunLevel"));

		List<String> with = names(EfunParamsBuilder.getCreateOrder(new OrderBean("p", "n", 1f, "u", "c", "r", "s",
				"g", "9", "note", "zh_CN", "RMB", "efun")));
		assertTrue(with.contains("remark") && with.contains("efunLevel"));
	}

	@Test
	public void observersAreToldOnlyOnceBothRequestAndResponseExist() {
		final List<Object> told = new ArrayList<Object>();
		// The abstract methods get empty bodies so that only sdkNotifyChange is exercised.
		SdkManager manager = new SdkManager() {
			@Override
			public void sdkRequest(android.content.Context ctx, Request request) {
			}

			@Override
			public String sdkClauseContent(android.content.Context ctx) {
				return null;
			}
		};
		SdkManager.Response response = new SdkManager.Response();
		response.addObserver((o, arg) -> told.add(((SdkManager.Response) o).getStatus()));
		// With a Response but no Request yet, the observer is not called.
		manager.sdkNotifyChange();
		assertTrue(told.isEmpty());
		// The Request is never passed to the manager, yet the next sdkNotifyChange finds it. The
		// observer gets a status equal to the request type.
		new SdkManager.Request().setRequestType(SdkManager.Request.REQUEST_LOGIN_QQ);
		manager.sdkNotifyChange();
		assertEquals(SdkManager.Request.REQUEST_LOGIN_QQ, told.get(0));

		SdkPayManager payManager = new SdkPayManager() {
			@Override
			public void sdkPayRequest(android.content.Context ctx, RequestPay request) {
			}

			@Override
			public String sdkPayClauseContent(android.content.Context ctx) {
				return null;
			}
		};
		SdkPayManager.ResponsePay payResponse = new SdkPayManager.ResponsePay();
		payResponse.addObserver((o, arg) -> told.add(((SdkPayManager.ResponsePay) o).getInfo()));
		// No RequestPay exists yet, so the pay observer is not called, and told keeps only the
		// login entry.
		payManager.sdkNotifyChange("paid");
		assertEquals(1, told.size());
		new SdkPayManager.RequestPay().setRequestType(SdkPayManager.RequestPay.YEE_PAY);
		payManager.sdkNotifyChange("paid");
		// The pay observer gets the string passed to sdkNotifyChange as the info. The response
		// status becomes the pay request type.
		assertEquals("paid", told.get(1));
		assertEquals(SdkPayManager.RequestPay.YEE_PAY, payResponse.getStatus());
	}
}
