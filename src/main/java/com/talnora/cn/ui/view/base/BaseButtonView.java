package com.talnora.cn.ui.view.base;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnora.cn.util.res.drawable.BitmapUtil;

/**
 * A button drawn as images: the background (setBackgroundResource), a content image and, for type
 * 2, an optional right image. Set the fields, then call invalidateView().
 */
public class BaseButtonView extends RelativeLayout {
	/** 1: the content sits where the rule puts it, shifted by the left margin; 2: content centred, right image at the right edge. */
	private int btnType = 1;
	private String contentName;
	private int[] contentSize;
	private int contentMarginLeft;
	private int rule = RelativeLayout.CENTER_IN_PARENT;
	private String rightName;
	private int[] rightSize;

	public BaseButtonView(Context context) {
		super(context);
		setClickable(true);
	}

	public void setBtnType(int btnType) {
		this.btnType = btnType;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public void setContentSize(int[] contentSize) {
		this.contentSize = contentSize;
	}

	public void setContentMarginLeft(int contentMarginLeft) {
		this.contentMarginLeft = contentMarginLeft;
	}

	public void setRule(int rule) {
		this.rule = rule;
	}

	public void setRightName(String rightName) {
		this.rightName = rightName;
	}

	public void setRightSize(int[] rightSize) {
		this.rightSize = rightSize;
	}

	/** Lays the images out again from the current settings. */
	public void invalidateView() {
		removeAllViews();
		ImageView content = new ImageView(getContext());
		content.setBackgroundResource(BitmapUtil.createDrawable(getContext(), contentName));
		LayoutParams lp = new LayoutParams(contentSize[0], contentSize[1]);
		if (btnType == 2) {
			lp.addRule(CENTER_IN_PARENT);
		} else {
			lp.addRule(rule);
			lp.leftMargin = contentMarginLeft;
		}
		addView(content, lp);
		if (btnType == 2 && rightName != null) {
			ImageView right = new ImageView(getContext());
			right.setBackgroundResource(BitmapUtil.createDrawable(getContext(), rightName));
			lp = new LayoutParams(rightSize[0], rightSize[1]);
			lp.addRule(ALIGN_PARENT_RIGHT);
			lp.addRule(CENTER_VERTICAL);
			lp.rightMargin = rightSize[0] / 2;
			addView(right, lp);
		}
	}
}
