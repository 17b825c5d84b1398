/*
 * Reports a clicked row's position to the owning list's listener. The position is read from the
 * tag the adapter sets on the row.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class RowClickListener implements View.OnClickListener
{
	final a owner;

	RowClickListener(a owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.listener != null)
			owner.listener.a((Integer) v.getTag());
	}
}
