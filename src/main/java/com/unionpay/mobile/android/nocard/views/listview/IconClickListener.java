package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class IconClickListener implements View.OnClickListener
{
	final a.RowAdapter adapter;

	IconClickListener(a.RowAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		// Reports the row position tag through listener.b, and does nothing without a listener.
		if (adapter.owner.listener != null)
			adapter.owner.listener.b((Integer) v.getTag());
	}
}
