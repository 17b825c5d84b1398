// Stand-in for the Downjoy sign-in and billing SDK (com.downjoy), which no registry serves: a local
// sign-in dialog (any non-empty member id signs in, kept here), a member center dialog, a floating
// button over the activity, and a payment dialog that answers unpaid (there is no billing here).
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Downjoy {
	/** Tag of the floating button: activity.getWindow().getDecorView().findViewWithTag(FLOATING_TAG). */
	public static final String FLOATING_TAG = "downjoy_floating";
	public static final int ERROR_NOT_SIGNED_IN = 1;
	public static final int ERROR_CANCELLED = 2;
	public static final int ERROR_NO_MEMBER_ID = 3;
	public static final int ERROR_UNPAID = 4;
	private static final int[] LOCATIONS = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
			Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT };

	private static Downjoy instance;
	private final Activity activity;
	private boolean iconAfterLogin = true;
	private int location;
	private String member;
	private TextView floating;
	private boolean shownBeforePause;

	private Downjoy(Context context) {
		activity = (Activity) context;
	}

	/** The ids name the game to the service; the stand-in has no service and does not use them. */
	public static synchronized Downjoy getInstance(Context context, String merchantId, String appId,
			String serverSeqNum, String appKey) {
		if (instance == null || instance.activity != context) {
			instance = new Downjoy(context);
		}
		return instance;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		iconAfterLogin = show;
	}

	/** 0 top left, 1 top right, 2 bottom left, 3 bottom right; read when the button is first shown. */
	public void setInitLocation(int location) {
		this.location = location;
	}

	private Bundle memberBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("dj_mid", member);
		return bundle;
	}

	private DownjoyError notSignedIn() {
		return new DownjoyError(ERROR_NOT_SIGNED_IN, "nobody is signed in");
	}

	public void openLoginDialog(Context ctx, final CallbackListener listener) {
		final EditText input = new EditText(ctx);
		input.setHint("member id");
		new AlertDialog.Builder(ctx).setTitle("Downjoy sign-in").setView(input).setCancelable(false)
				.setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String id = input.getText().toString().trim();
						if (id.length() == 0) {
							listener.onLoginError(new DownjoyError(ERROR_NO_MEMBER_ID, "no member id"));
							return;
						}
						member = id;
						if (iconAfterLogin) {
							showFloatingButton();
						}
						listener.onLoginSuccess(memberBundle());
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onLoginError(new DownjoyError(ERROR_CANCELLED, "sign-in cancelled"));
					}
				}).show();
	}

	public void logout(Context ctx, CallbackListener listener) {
		if (member == null) {
			listener.onLogoutError(notSignedIn());
		} else {
			member = null;
			listener.onLogoutSuccess();
		}
	}

	/** The stand-in has no account switch, so isRestart has nothing to act on. */
	public void openMemberCenterDialog(Activity act, final CallbackListener listener, boolean isRestart) {
		if (member == null) {
			listener.onMemberCenterError(notSignedIn());
			return;
		}
		new AlertDialog.Builder(act).setTitle("Downjoy member center").setMessage("Member: " + member)
				.setCancelable(false).setPositiveButton("Back", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onMemberCenterBack();
					}
				}).show();
	}

	public void getInfo(Context ctx, CallbackListener listener) {
		if (member == null) {
			listener.onInfoError(notSignedIn());
		} else {
			listener.onInfoSuccess(memberBundle());
		}
	}

	/** No billing here: the dialog names the order, and closing it (button or back) answers unpaid. */
	public void openPaymentDialog(Activity act, float money, String productName, final String orderId,
			final CallbackListener listener) {
		new AlertDialog.Builder(act).setTitle("Downjoy payment")
				.setMessage(productName + "\n" + money + " RMB\nOrder: " + orderId + "\nUnpaid: no billing here")
				.setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						listener.onPaymentError(new DownjoyError(ERROR_UNPAID, "unpaid"), orderId);
					}
				}).show();
	}

	public void showFloatingButton() {
		if (floating == null) {
			floating = new TextView(activity);
			floating.setTag(FLOATING_TAG);
			floating.setText("DJ");
			floating.setTextColor(Color.WHITE);
			floating.setBackgroundColor(0xFFE65100);
			floating.setPadding(20, 10, 20, 10);
			floating.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openMemberCenterDialog(activity, new CallbackListener(), false);
				}
			});
			activity.addContentView(floating, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, LOCATIONS[location & 3]));
		}
		floating.setVisibility(View.VISIBLE);
	}

	public void hideFloatingButton() {
		if (floating != null) {
			floating.setVisibility(View.GONE);
		}
	}

	public void pause() {
		shownBeforePause = floating != null && floating.getVisibility() == View.VISIBLE;
		hideFloatingButton();
	}

	public void resume(Activity act) {
		if (shownBeforePause) {
			showFloatingButton();
		}
		shownBeforePause = false;
	}

	/** Removes the floating button and signs out; the next getInstance starts afresh. */
	public void destroy() {
		if (floating != null) {
			((ViewGroup) floating.getParent()).removeView(floating);
			floating = null;
		}
		member = null;
		if (instance == this) {
			instance = null;
		}
	}
}
