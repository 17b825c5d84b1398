package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class b implements View.OnClickListener
{
	final a a_4;

	b(a owner)
	{
		this.a_4 = owner;
	}

	@Override
	public final void onClick(View v)
	{
		// Reports the row position stored as the tag in getView, and does nothing without a
		// listener.
		if (a_4.f != null)
			a_4.f.a((Integer) v.getTag());
	}
}
