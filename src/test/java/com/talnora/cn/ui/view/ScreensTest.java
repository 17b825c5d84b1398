/*
 * Places each sign-in, binding, clause, password and pay screen into a Robolectric activity and
 * lets the layout run. check then walks the visible views and compares, per screen, the number of
 * input fields, masked fields and buttons, and requires every image except the title's to have a
 * background. It also requires the title bar, where present, to sit above the content. Two further
 * tests cover a BaseInputView subclass and LoginSelectView. For the input view, the callbacks
 * reached are checked as two fields are filled and one is cleared. For LoginSelectView, the tests
 * check when the confirm dialog appears.
 */
package com.talnora.cn.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.talnora.cn.callback.IOnConfirmListener;
import com.talnora.cn.control.DialogManager;
import com.talnora.cn.ui.view.base.BaseButtonView;
import com.talnora.cn.ui.view.base.BaseFrameLayout;
import com.talnora.cn.ui.view.base.BaseInputView;
import com.talnora.cn.ui.view.base.BaseTitleView;
import com.talnora.cn.util.EfunSaveAccountUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private Activity activity;
	// fields, masked fields, visible buttons (title bar's included) and images lacking their drawable
	private int edits, masked, buttons, missing;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void eachScreenShowsTitleBarInputsAndButtons() {
		// The numbers are the expected edits, masked edits and buttons, with the title bar's
		// button counted. LoginSelectView, for example, has no fields and three buttons.
		check(new LoginSelectView(activity), 0, 0, 3);
		check(new BindEmailView(activity), 3, 1, 2);
		check(new BindFreeView(activity), 4, 2, 2);
		check(new ClauseView(activity), 0, 0, 3);
		check(new ResetPasswordView(activity), 4, 3, 2);
		check(new RetrievePasswordView(activity), 2, 0, 2);
		YeePayOneCardView pay = new YeePayOneCardView(activity);
		check(pay, 2, 0, 10);
		// The card button's first child must take its background from the drawable resource named
		// efun_txt_wangyi.
		int label = shadowOf(pay.getBtnWangYiCard().getChildAt(0).getBackground()).getCreatedFromResId();
		assertEquals("efun_txt_wangyi", activity.getResources().getResourceEntryName(label));
		check(new YeePayRechargeableCardView(activity), 2, 0, 6);
	}

	@Test
	@Config(qualifiers = "land")
	public void loginSelectFitsALandscapeScreen() {
		LoginSelectView view = new LoginSelectView(activity);
		check(view, 0, 0, 3);
		assertTrue(view.getBtnEfunLogin().getBottom() <= view.getHeight());
	}

	private void check(ViewGroup screen, int expEdits, int expMasked, int expButtons) {
		// The content is set and the looper drained before measuring, so that heights and
		// positions are laid out.
		activity.setContentView(screen);
		shadowOf(Looper.getMainLooper()).idle();
		// The counters are fields shared across calls to check, so they are zeroed for each
		// screen.
		edits = masked = buttons = missing = 0;
		walk(screen);
		String name = screen.getClass().getSimpleName();
		assertEquals(name, expEdits, edits);
		assertEquals(name, expMasked, masked);
		assertEquals(name, expButtons, buttons);
		assertEquals(name, 0, missing);
		assertTrue(name, screen.getHeight() > 0);
		if (screen instanceof BaseFrameLayout) {
			BaseTitleView title = ((BaseFrameLayout) screen).getTitleBar();
			assertTrue(name, title.getHeight() > 0 && title.getBackBtn().isShown());
			// The second child must start no higher than the title bar's bottom, so the title does
			// not overlap the content.
			assertTrue(name, screen.getChildAt(1).getTop() >= title.getBottom());
		}
	}

	private void walk(View v) {
		// A hidden view and its whole subtree are skipped, so only what the user sees is counted.
		if (!v.isShown()) {
			return;
		}
		if (v instanceof EditText) {
			edits++;
			EditText edit = (EditText) v;
			// Every visible field must carry a non-empty hint.
			assertFalse(TextUtils.isEmpty(edit.getHint()));
			if (edit.getTransformationMethod() instanceof PasswordTransformationMethod) {
				masked++;
			}
		}
		if (v instanceof BaseButtonView) {
			buttons++;
		}
		// every image but the title (which some screens leave unnamed) must find its drawable
		if ((v instanceof BaseButtonView || v instanceof BaseInputView || v instanceof ImageView)
				&& !(v.getParent() instanceof BaseTitleView && v instanceof ImageView) && v.getBackground() == null) {
			missing++;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				walk(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	@Test
	public void typingIntoEveryFieldSwitchesToHasContent() {
		final List<String> calls = new ArrayList<String>();
		// Two fields, the second of them masked, with callbacks that log "content" or "none" each
		// time the state is checked.
		BaseInputView input = new BaseInputView(activity) {
			public int[] setInputImeOptions() { return new int[] { 5, 6 }; }
			public String[] setInputHints() { return new String[] { "hint_account", "hint_password" }; }
			public void hasContent() { calls.add("content"); }
			public void hasNoContent() { calls.add("none"); }
			public boolean[] passwordTypes() { return new boolean[] { false, true }; }
			public int inputNums() { return 2; }
			public String inputBackground() { return "efun_input_2_bg"; }
			public String[] setInputTitle() { return new String[] { "efun_reset_psw_account", "efun_bind_account_psw" }; }
			public float setHintRate() { return 0.165803f; }
			public float setHintWidthRate() { return 0.3f; }
		};
		EditText[] fields = input.getEdits();
		fields[0].setText("player");
		// With only the first field filled, the last callback is still "none". It becomes
		// "content" once both fields are filled, and returns to "none" when one is emptied.
		assertEquals("none", calls.get(calls.size() - 1));
		fields[1].setText("secret");
		assertEquals("content", calls.get(calls.size() - 1));
		fields[0].setText("");
		assertEquals("none", calls.get(calls.size() - 1));
	}

	@Test
	public void loginSelectShowsConfirmDialogOnlyWhenDue() {
		// A one-element array lets the anonymous listener count confirmations.
		final int[] confirmed = { 0 };
		DialogManager.setOnConfirmListener(new IOnConfirmListener() {
			public void onConfirm() {
				confirmed[0]++;
			}
		});
		// No dialog appears for a Meizu device without the show flag, or for a non-Meizu device
		// with the flag set.
		ShadowBuild.setManufacturer("Meizu");
		new LoginSelectView(activity); // show flag not set
		EfunSaveAccountUtil.setShow(true, activity);
		ShadowBuild.setManufacturer("Samsung");
		new LoginSelectView(activity); // not a Meizu
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());

		ShadowBuild.setManufacturer("Meizu");
		new LoginSelectView(activity);
		// A second view built while the first dialog is showing adds no new dialog.
		new LoginSelectView(activity); // the first dialog is still up
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, confirmed[0]);

		// After an account is saved, a Meizu device with the flag set shows no further dialog. The
		// count stays at the earlier one.
		EfunSaveAccountUtil.saveEfunInfo(activity); // logged in
		new LoginSelectView(activity);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// Clears the static listener so that later tests do not count into this array.
		DialogManager.setOnConfirmListener(null);
	}
}
