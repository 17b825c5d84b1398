/*
 * Builds a list from text items, with a listener whose two callbacks record "row id" or "control
 * id" into reports. The tests then read each RowView child's background corners through corners.
 * The first row must be rounded on top, the last on the bottom and middle rows not at all, while a
 * lone row is rounded on all corners. Both the pressed and the unpressed backgrounds are checked.
 * Clicking a row, or a row's iconView, reports that row's zero-based position.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.unionpay.mobile.android.model.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListViewTest
{
	private final List<String> reports = new ArrayList<String>();

	private a build(String... texts)
	{
		List<c> items = new ArrayList<c>();
		for (String text : texts)
			items.add(new c(text, 0));
		a list = new a(RuntimeEnvironment.getApplication(), items, new a.b()
		{
			public void a(int id)
			{
				reports.add("row " + id);
			}

			public void b(int id)
			{
				reports.add("control " + id);
			}
		});
		list.a(Arrays.<Drawable>asList(new ColorDrawable(0xff3f9fdf)));
		list.b();
		return list;
	}

	// Rounded corners of a row's background in the given state: 1 top-left, 2 top-right,
	// 4 bottom-right, 8 bottom-left.
	private static int corners(RowView row, boolean pressed)
	{
		row.setPressed(pressed);
		// getCurrent gives the drawable for the row's present state, so pressed and unpressed
		// shapes are checked separately.
		float[] radii = ((GradientDrawable) row.getBackground().getCurrent()).getCornerRadii();
		// The radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
		// and the x of pair i sets bit i. A first row rounded on top gives 1|2 = 3, and a last row
		// gives 4|8 = 12.
		int mask = 0;
		for (int i = 0; i < 4; i++)
			if (radii[2 * i] > 0)
				mask |= 1 << i;
		return mask;
	}

	@Test
	public void rowsGetFirstMiddleAndLastShapesAndReportClicks()
	{
		a list = build("one", "two", "three");
		assertEquals(3, list.getChildCount());
		int[] expected = { 3, 0, 12 };
		for (int i = 0; i < 3; i++)
		{
			RowView row = (RowView) list.getChildAt(i);
			assertEquals(expected[i], corners(row, false));
			assertEquals(expected[i], corners(row, true));
		}

		// The third row reports "row 2", and the middle row's icon reports "control 1", so ids are
		// zero-based positions.
		list.getChildAt(2).performClick();
		((RowView) list.getChildAt(1)).iconView.performClick();
		assertEquals(Arrays.asList("row 2", "control 1"), reports);
	}

	@Test
	public void singleRowIsRoundedAllRound()
	{
		a list = build("only");
		assertEquals(1, list.getChildCount());
		// All four corners are rounded, giving 1|2|4|8 = 15.
		assertEquals(15, corners((RowView) list.getChildAt(0), false));
		assertEquals(15, corners((RowView) list.getChildAt(0), true));
	}
}
