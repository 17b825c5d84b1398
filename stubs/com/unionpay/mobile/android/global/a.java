// Stand-in for the UnionPay payment SDK's global constants (com.unionpay.mobile.android.global), not part
// of this project: only the list row height, in pixels.
package com.unionpay.mobile.android.global;

public final class a {
	public static int y = 96;
}
