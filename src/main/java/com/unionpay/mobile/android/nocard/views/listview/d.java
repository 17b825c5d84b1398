package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the list: a small clickable icon (shown only when one is given), then the text with an
 * optional arrow at its right end, over an optional background.
 */
final class d extends LinearLayout
{
	private TextView a = null;
	// the inner control: c reports its clicks with the position tagged by a(int)
	ImageView b = null;

	public d(Context context, Drawable background, Drawable icon, Drawable arrow)
	{
		super(context);

		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(24, 0, 24, 0);
		setBackgroundDrawable(background);

		b = new ImageView(context);
		b.setImageDrawable(icon);
		b.setPadding(0, 0, 24, 0);
		b.setVisibility(icon == null ? View.GONE : View.VISIBLE);
		addView(b, new LinearLayout.LayoutParams(-2, -2));

		a = new TextView(context);
		a.setTextColor(0xff333333);
		a.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
		addView(a, new LinearLayout.LayoutParams(0, -2, 1.0f));
	}

	public final void a(String text)
	{
		a.setText(text);
	}

	public final void a(View.OnClickListener listener)
	{
		b.setOnClickListener(listener);
	}

	public final void a(int position)
	{
		b.setTag(Integer.valueOf(position));
	}
}
