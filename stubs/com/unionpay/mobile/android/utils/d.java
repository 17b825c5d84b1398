// Stand-in for the UnionPay payment SDK's drawable helpers (com.unionpay.mobile.android.utils), not part
// of this project: rounded row shapes and their pressed / normal state list.
package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class d {
	private static final float RADIUS = 16f;

	// A shape rounded on all four corners: the normal colour when normal is true, else the pressed one.
	public static GradientDrawable a(boolean normal) {
		return b(normal ? 0xfff3f9fd : 0xff3f9fdf, 15);
	}

	// corners: 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left (3 the top two, 12 the bottom two).
	public static GradientDrawable b(int color, int corners) {
		float[] radii = new float[8];
		for (int i = 0; i < 4; i++) {
			radii[2 * i] = radii[2 * i + 1] = (corners & (1 << i)) != 0 ? RADIUS : 0f;
		}
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		shape.setCornerRadii(radii);
		return shape;
	}

	public static StateListDrawable a(Drawable normal, Drawable pressed) {
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		states.addState(new int[0], normal);
		return states;
	}
}
