// Stand-in for the UnionPay payment SDK's list item model (com.unionpay.mobile.android.model), not part
// of this project: an item's text and its kind.
package com.unionpay.mobile.android.model;

public class c {
	private final String text;
	private final int kind;

	public c(String text, int kind) {
		this.text = text;
		this.kind = kind;
	}

	public String c() {
		return text;
	}

	public int d() {
		return kind;
	}
}
