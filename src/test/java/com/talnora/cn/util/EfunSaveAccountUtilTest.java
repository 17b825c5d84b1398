/*
 * Stores and reads back account records in the app's preferences through EfunSaveAccountUtil. The
 * first test shows that a QQ or Weibo record is returned only when none of its three parts is
 * empty or null and none contains "&&". The second shows that saving an account sets the login
 * flag, and that clearRecord removes the account type and data but leaves that flag.
 */
package com.talnora.cn.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EfunSaveAccountUtilTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void incompleteOrMisshapenRecordsReadBackAsNull() {
		EfunSaveAccountUtil.saveQQInfo(ctx, "o1", "t2", "3600");
		// A complete record comes back as an array in the order saved.
		assertArrayEquals(new String[] { "o1", "t2", "3600" }, EfunSaveAccountUtil.getQQInfo(ctx));
		EfunSaveAccountUtil.saveQQInfo(ctx, "o1", "", "3600");
		assertNull(EfunSaveAccountUtil.getQQInfo(ctx));
		EfunSaveAccountUtil.saveWeiboInfo(ctx, "o1", "t2", null);
		assertNull(EfunSaveAccountUtil.getWeiboInfo(ctx));
		// A value containing "&&" makes the whole record unreadable, even though none of its parts
		// is empty.
		EfunSaveAccountUtil.saveWeiboInfo(ctx, "o&&1", "t2", "3600");
		assertNull(EfunSaveAccountUtil.getWeiboInfo(ctx));
	}

	@Test
	public void saveSetsLoginAndClearRecordWipesOnlyTheAccounts() {
		assertEquals(0, EfunSaveAccountUtil.getLogin(ctx));
		EfunSaveAccountUtil.saveMacInfo(ctx, "02:00:00:00:00:00");
		assertEquals(1, EfunSaveAccountUtil.getLogin(ctx));
		// Saving a MAC record also records TYPE_MAC as the account type.
		assertEquals(EfunSaveAccountUtil.TYPE_MAC, EfunSaveAccountUtil.getAccountType(ctx));
		EfunSaveAccountUtil.clearRecord(ctx);
		assertNull(EfunSaveAccountUtil.getAccountType(ctx));
		assertNull(EfunSaveAccountUtil.getMacInfo(ctx));
		// the login flag lives outside "recordAccount"
		assertEquals(1, EfunSaveAccountUtil.getLogin(ctx));
	}
}
