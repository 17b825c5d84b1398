package com.talnora.cn.ui.view.base;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnora.cn.util.res.drawable.BitmapUtil;

/**
 * Title bar: back button on the left, title image in the middle, set button on the right. The
 * screens subclass it anonymously; BaseFrameLayout calls build() once the subclass exists, because
 * its getters read the screen's sizes.
 */
public abstract class BaseTitleView extends RelativeLayout {
	private BaseButtonView mBackBtn;
	private BaseButtonView mSetBtn;

	public BaseTitleView(Context context) {
		super(context);
	}

	public abstract String titleName();

	public abstract int[] getTitleSize();

	public abstract int[] getBackSize();

	public abstract int[] getSetSize();

	public abstract boolean hasBackButton();

	public abstract boolean hasSetButton();

	public abstract String getBtnLeftBg();

	public abstract String getBtnRightBg();

	public abstract String getBtnLeftTxt();

	public abstract String getBtnRightTxt();

	void build() {
		int[] titleSize = getTitleSize();
		int[] backSize = getBackSize();
		int[] setSize = getSetSize();
		// The bar is half as tall again as its tallest part.
		setMinimumHeight(Math.max(titleSize[1], Math.max(backSize[1], setSize[1])) * 3 / 2);

		ImageView title = new ImageView(getContext());
		title.setBackgroundResource(BitmapUtil.createDrawable(getContext(), titleName()));
		LayoutParams lp = new LayoutParams(titleSize[0], titleSize[1]);
		lp.addRule(CENTER_IN_PARENT);
		addView(title, lp);

		mBackBtn = createButton(getBtnLeftBg(), getBtnLeftTxt(), backSize, ALIGN_PARENT_LEFT, hasBackButton());
		mSetBtn = createButton(getBtnRightBg(), getBtnRightTxt(), setSize, ALIGN_PARENT_RIGHT, hasSetButton());
	}

	private BaseButtonView createButton(String bg, String txt, int[] size, int side, boolean shown) {
		BaseButtonView btn = new BaseButtonView(getContext());
		btn.setBackgroundResource(BitmapUtil.createDrawable(getContext(), bg));
		btn.setContentName(txt);
		btn.setContentSize(new int[] { size[0] * 2 / 3, size[1] / 2 });
		btn.invalidateView();
		btn.setVisibility(shown ? VISIBLE : GONE);
		LayoutParams lp = new LayoutParams(size[0], size[1]);
		lp.addRule(side);
		lp.addRule(CENTER_VERTICAL);
		lp.leftMargin = lp.rightMargin = size[1] / 4;
		addView(btn, lp);
		return btn;
	}

	/** The back button; hidden when hasBackButton() is false. */
	public BaseButtonView getBackBtn() {
		return mBackBtn;
	}

	/** The set button; hidden when hasSetButton() is false. */
	public BaseButtonView getSetBtn() {
		return mSetBtn;
	}
}
