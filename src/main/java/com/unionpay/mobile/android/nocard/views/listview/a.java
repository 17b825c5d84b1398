package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Vertical LinearLayout that builds one child row per item itself, using the inner adapter only to
 * create the rows.
 */
public final class a extends LinearLayout
{
	private static final int a_4 = com.unionpay.mobile.android.global.a.y;

	private Context b = null;
	private List<com.unionpay.mobile.android.model.c> c = null;
	private a_2 d_2 = null;
	private int e = -1;
	private List<Drawable> h;

	private Drawable g = null;
	private Drawable i = null;

	b f = null;

	public a(Context context, List<com.unionpay.mobile.android.model.c> items, b listener)
	{
		super(context);

		this.b = context;
		this.c = items;
		this.f = listener;

		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Clears g and i. getView uses only the first entry of the list.
	 */
	public final void a(List<Drawable> drawables)
	{
		g = null;
		this.h = drawables;
		i = null;
	}

	final class a_2 extends BaseAdapter
	{
		// enclosing list, reached by the item click listeners
		final a owner = a.this;

		@Override
		public int getCount()
		{
			// A null list counts as zero rows.
			return c != null && c.size() > 0 ? c.size() : 0;
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// a() passes a null parent, so this applies only when a real parent is given.
			if (parent != null)
				parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

			d item = null;
			if (convertView == null)
			{
				// The h drawable is chosen only when a view is created, but a() always passes
				// null, so every row is new.
				Drawable gradient = (c.get(position).d() == 0 && h != null) ? h.get(0) : null;
				item = new d(
					b, g, gradient, i);
				convertView = item;
				item.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			}
			else
			{
				item = (d) convertView;
			}

			// Both click listeners read this tag back and cast it to Integer.
			convertView.setTag(Integer.valueOf(position));
			item.a(c.get(position).c());
			// Clicks through this listener report via f.b, and row clicks set in a() report via
			// f.a.
			item.a(new c(this));
			item.a(position);

			return convertView;
		}
	}

	/**
	 * Rebuilds all rows. d_2 must already be set, as b() ensures, or this throws
	 * NullPointerException.
	 */
	public final void a()
	{
		removeAllViews();
		int count = d_2.getCount();

		// e starts at -1 and nothing here changes it, so a_4 is used.
		int height = e == -1 ? a_4 : e;
		// -1 is MATCH_PARENT, so each row fills the width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
		View convertView = null;
		for (int i = 0; i < count; i++)
		{
			convertView = d_2.getView(i, null, null);
			convertView.setOnClickListener(new com.unionpay.mobile.android.nocard.views.listview.b(this));
			addView(convertView, params);

			Drawable nbg = null, fbg = null;
			// A single row gets its own pair. Otherwise the first, last and middle rows pass 3, 12
			// and 0.
			if (count == 1)
			{
				nbg = com.unionpay.mobile.android.utils.d.a(true);
				fbg = com.unionpay.mobile.android.utils.d.a(false);
			}
			else
			{
				if (i == 0)
				{
					nbg = com.unionpay.mobile.android.utils.d.b(-787971, 3);
					fbg = com.unionpay.mobile.android.utils.d.b(-12607521, 3);
				}
				else if(i == count - 1)
				{
					nbg = com.unionpay.mobile.android.utils.d.b(-787971, 12);
					fbg = com.unionpay.mobile.android.utils.d.b(-12607521, 12);
				}
				else
				{
					nbg = com.unionpay.mobile.android.utils.d.b(-787971, 0);
					fbg = com.unionpay.mobile.android.utils.d.b(-12607521, 0);
				}
			}

			convertView.setBackgroundDrawable(com.unionpay.mobile.android.utils.d.a(nbg, fbg));
		}
	}

	/**
	 * Creates the adapter once and reuses it on later calls.
	 */
	public final void b()
	{
		if (d_2 == null)
		{
			d_2 = new a_2();
		}

		a();
	}

	public interface b
	{
		public void a(int id);

		public void b(int id);
	}
}
