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
final class RowView extends LinearLayout
{
	private TextView textView = null;
	// the inner control: IconClickListener reports its clicks with the position tagged by setPosition
	ImageView iconView = null;

	public RowView(Context context, Drawable background, Drawable icon, Drawable arrow)
	{
		super(context);

		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(24, 0, 24, 0);
		setBackgroundDrawable(background);

		iconView = new ImageView(context);
		iconView.setImageDrawable(icon);
		iconView.setPadding(0, 0, 24, 0);
		iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
		addView(iconView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		textView = new TextView(context);
		textView.setTextColor(0xff333333);
		textView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
		addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
	}

	public final void setText(String text)
	{
		textView.setText(text);
	}

	public final void setIconClickListener(View.OnClickListener listener)
	{
		iconView.setOnClickListener(listener);
	}

	public final void setPosition(int position)
	{
		iconView.setTag(Integer.valueOf(position));
	}
}
