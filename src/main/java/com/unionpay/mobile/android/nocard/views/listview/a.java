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
	private static final int DEFAULT_ROW_HEIGHT = com.unionpay.mobile.android.global.a.y;

	private Context context = null;
	private List<com.unionpay.mobile.android.model.c> items = null;
	private RowAdapter adapter = null;
	private int rowHeight = -1;
	private List<Drawable> icons;

	private Drawable background = null;
	private Drawable arrow = null;

	b listener = null;

	public a(Context context, List<com.unionpay.mobile.android.model.c> items, b listener)
	{
		super(context);

		this.context = context;
		this.items = items;
		this.listener = listener;

		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Clears background and arrow. getView uses only the first entry of the list.
	 */
	public final void a(List<Drawable> drawables)
	{
		background = null;
		this.icons = drawables;
		arrow = null;
	}

	final class RowAdapter extends BaseAdapter
	{
		// enclosing list, reached by the item click listeners
		final a owner = a.this;

		@Override
		public int getCount()
		{
			// A null list counts as zero rows.
			return items != null && items.size() > 0 ? items.size() : 0;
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

			RowView item = null;
			if (convertView == null)
			{
				// The icon is chosen only when a view is created, but a() always passes
				// null, so every row is new.
				Drawable icon = (items.get(position).d() == 0 && icons != null) ? icons.get(0) : null;
				item = new RowView(
					context, background, icon, arrow);
				convertView = item;
				item.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			}
			else
			{
				item = (RowView) convertView;
			}

			// Both click listeners read this tag back and cast it to Integer.
			convertView.setTag(Integer.valueOf(position));
			item.setText(items.get(position).c());
			// Clicks through this listener report via listener.b, and row clicks set in a() report
			// via listener.a.
			item.setIconClickListener(new IconClickListener(this));
			item.setPosition(position);

			return convertView;
		}
	}

	/**
	 * Rebuilds all rows. adapter must already be set, as b() ensures, or this throws
	 * NullPointerException.
	 */
	public final void a()
	{
		removeAllViews();
		int count = adapter.getCount();

		// rowHeight starts at -1 and nothing here changes it, so DEFAULT_ROW_HEIGHT is used.
		int height = rowHeight == -1 ? DEFAULT_ROW_HEIGHT : rowHeight;
		// Each row fills the width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		View convertView = null;
		for (int i = 0; i < count; i++)
		{
			convertView = adapter.getView(i, null, null);
			convertView.setOnClickListener(new RowClickListener(this));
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
		if (adapter == null)
		{
			adapter = new RowAdapter();
		}

		a();
	}

	public interface b
	{
		public void a(int id);

		public void b(int id);
	}
}
