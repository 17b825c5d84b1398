package com.talnora.cn.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talnora.cn.util.res.drawable.BitmapUtil;
import com.talnora.core.tools.EfunScreenUtil;

/**
 * Base of the screens: the subclass's title bar on top and mContainerLayout (vertical) below it,
 * filling the rest. Sizes are set before getTitleView() is called, so the title's getters can read
 * them; the context must be an Activity.
 */
public abstract class BaseFrameLayout extends LinearLayout {
	protected Context mContext;
	protected int mWidth;
	protected int mHeight;
	protected boolean isPortrait;
	/** Column of every Constant.ViewSize array: 0 portrait phone, 1 landscape phone, 2 portrait tablet, 3 landscape tablet. */
	protected int index;
	protected int marginSize;
	protected LinearLayout.LayoutParams params;
	protected LinearLayout mContainerLayout;
	private BaseTitleView mTitleView;

	public BaseFrameLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		EfunScreenUtil screen = EfunScreenUtil.getInStance((Activity) context);
		isPortrait = screen.isPortrait((Activity) context);
		mWidth = screen.getPxWidth();
		mHeight = screen.getPxHeight();
		index = (screen.isPhone(context) ? 0 : 2) + (isPortrait ? 0 : 1);
		marginSize = Math.min(mWidth, mHeight) / 20;

		setOrientation(VERTICAL);
		setBackgroundResource(BitmapUtil.createDrawable(context, "efun_bg"));
		mTitleView = getTitleView();
		mTitleView.build();
		addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mContainerLayout = new LinearLayout(context);
		mContainerLayout.setOrientation(VERTICAL);
		addView(mContainerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	public abstract BaseTitleView getTitleView();

	/** The title bar built from getTitleView(), with its back and set buttons. */
	public BaseTitleView getTitleBar() {
		return mTitleView;
	}
}
