/*
 * Builds a card-payment screen on the inherited container. From top to bottom it stacks a hint
 * strip, seven selectable card-type buttons on a three-row grid, a pay hint image, card number and
 * card password fields, and a pay button. initButtonViews creates every child and fills bViews,
 * then init adds them and sets sizes, so it must run first. Sizes scale from the inherited mHeight
 * and mWidth, some through Constant.ViewSize entries at index and some through fixed ratios.
 * getTitleView supplies a title bar with both back and set buttons, and the getters hand each
 * button, the list and both fields to callers.
 */
package com.talnora.cn.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.cn.constant.Constant;
import com.talnora.cn.ui.view.base.BaseButtonView;
import com.talnora.cn.ui.view.base.BaseFrameLayout;
import com.talnora.cn.ui.view.base.BaseTitleView;
import com.talnora.cn.util.res.drawable.BitmapUtil;

import java.util.ArrayList;

public class YeePayOneCardView extends BaseFrameLayout {

	private LinearLayout lyHintSelectType;
	private ImageView imgHintSelectType;

	private RelativeLayout ryJunWangCard;
	private RelativeLayout ryShengDaCard;
	private RelativeLayout ryWangYiCard;
	private RelativeLayout ryWanMeiCard;
	private RelativeLayout rySoHuCard;
	private RelativeLayout ryQbiCard;
	private RelativeLayout ryJiuYouCard;

	private LinearLayout lySelectTypeFirst;
	private LinearLayout lySelectTypeSecond;
	private LinearLayout lySelectTypeThird;

	private ImageView imgHintPay;

	private BaseButtonView btnJunWangCard;
	private BaseButtonView btnShengDaCard;
	private BaseButtonView btnWangYiCard;
	private BaseButtonView btnWanMeiCard;
	private BaseButtonView btnSoHuCard;
	private BaseButtonView btnQbiCard;
	private BaseButtonView btnJiuYouCard;
	/**
	 * Holds the seven card buttons in creation order (JiuYou, JunWang, Qbi, ShengDa, SoHu, WangYi,
	 * WanMei). That order differs from their grid order, so a position in this list is not a grid
	 * slot.
	 */
	private ArrayList<BaseButtonView> bViews = new ArrayList<BaseButtonView>();

	private BaseButtonView mbtnPay;

	private EditText editTxtCardNo;
	private EditText editTxtCardPws;

	public YeePayOneCardView(Context context) {
		super(context);
		init();
	}

	public YeePayOneCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Creates every view used below; each addView that follows would pass null without it.
		initButtonViews();

		// The hint strip is one eighteenth of the height, e.g. 1800 px gives 100 px; the cast
		// truncates.
		int mHintHeight = (int) (mHeight / 18f);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHintHeight);
		params.setMargins(0, 0, 0, 0);
		mContainerLayout.addView(lyHintSelectType, params);

		// The hint image is 55% of the strip's height, with width at 48/5.5 times that height: a
		// 100 px strip gives a 55 px by 480 px image.
		params = new LinearLayout.LayoutParams((int) (mHintHeight * 0.55f * 48f / 5.5f), (int) (mHintHeight * 0.55f));
		// marginSize / 3 * 2 divides first in integers, so a margin of 10 gives 3 * 2 = 6, not
		// 6.67.
		params.setMargins(marginSize / 3 * 2, 0, 0, 0);
		params.gravity = Gravity.CENTER_VERTICAL;
		lyHintSelectType.addView(imgHintSelectType, params);

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, marginSize * 2, 0, 0);
		mContainerLayout.addView(lySelectTypeFirst, params);

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, marginSize, 0, 0);
		mContainerLayout.addView(lySelectTypeSecond, params);

		// Reuses the second row's params, so the third row gets the same top margin of marginSize.
		mContainerLayout.addView(lySelectTypeThird, params);

		// One cell size shared by all seven cells: a third of the width each, three cells to a
		// row, with the third row holding a single cell.
		params = new LinearLayout.LayoutParams((int) (this.mWidth * 0.33f), (int) (mHeight / 14.763f));

		lySelectTypeFirst.addView(ryJunWangCard, params);
		lySelectTypeFirst.addView(ryShengDaCard, params);
		lySelectTypeFirst.addView(ryWangYiCard, params);
		lySelectTypeSecond.addView(ryWanMeiCard, params);
		lySelectTypeSecond.addView(rySoHuCard, params);
		lySelectTypeSecond.addView(ryQbiCard, params);
		lySelectTypeThird.addView(ryJiuYouCard, params);

		// Each button is 90% of its cell's width and centred in it; e.g. a 1080 px width gives
		// buttons 320 px wide by 117 px high.
		int btnWidth = (int) (mWidth * 0.33f * 0.9);
		float btnRate = 0.3679653f;
		RelativeLayout.LayoutParams ryParams = new RelativeLayout.LayoutParams(btnWidth, (int) (btnWidth * btnRate));
		ryParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		ryJunWangCard.addView(btnJunWangCard, ryParams);
		ryShengDaCard.addView(btnShengDaCard, ryParams);
		ryWangYiCard.addView(btnWangYiCard, ryParams);
		ryWanMeiCard.addView(btnWanMeiCard, ryParams);
		rySoHuCard.addView(btnSoHuCard, ryParams);
		ryQbiCard.addView(btnQbiCard, ryParams);
		ryJiuYouCard.addView(btnJiuYouCard, ryParams);
		
		// The label image is 70% of the button width, with height at width / 5.2758, and the same
		// array goes to all seven; e.g. 320 px buttons get 224 by 42 px labels.
		int contentWidth = (int) (btnWidth * 0.7f);
		int[]  contentSize = new int[]{contentWidth, (int) (contentWidth / 5.2758f)};
		
		btnJunWangCard.setContentSize(contentSize);
		btnJunWangCard.setContentName("efun_txt_junwang");
		btnJiuYouCard.setContentSize(contentSize);
		btnJiuYouCard.setContentName("efun_txt_jiuyou");
		btnQbiCard.setContentSize(contentSize);
		btnQbiCard.setContentName("efun_txt_qb");
		btnShengDaCard.setContentSize(contentSize);
		btnShengDaCard.setContentName("efun_txt_shengda");
		btnSoHuCard.setContentSize(contentSize);
		btnSoHuCard.setContentName("efun_txt_sohu");
		btnWangYiCard.setContentSize(contentSize);
		btnWangYiCard.setContentName("efun_txt_wangyi");
		btnWanMeiCard.setContentSize(contentSize);
		btnWanMeiCard.setContentName("efun_txt_wanmei");

		// The pay hint image height is mHeight / 43.214 and its width 20.259258 times that.
		// marginSize / 2 * 3 halves in integers first, so 9 gives 4 * 3 = 12.
		params = new LinearLayout.LayoutParams((int) (mHeight / 43.214f * 20.259258f), (int) (mHeight / 43.214f));
		params.setMargins(marginSize / 3 * 2, marginSize / 2 * 3, 0, 0);
		mContainerLayout.addView(imgHintPay, params);

		// Both card fields take one input-row height from the scale table; only the first has the
		// larger top margin below the pay hint.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		params.setMargins(marginSize / 3 * 2, marginSize / 2 * 3, marginSize / 3 * 2, 0);
		mContainerLayout.addView(editTxtCardNo, params);

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		params.setMargins(marginSize / 3 * 2, marginSize / 2, marginSize / 3 * 2, 0);
		mContainerLayout.addView(editTxtCardPws, params);

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (mHeight * Constant.ViewSize.PAY_COMMIT_BUTTON_HEIGHT[index]));
		params.setMargins(marginSize / 3 * 2, marginSize * 2, marginSize / 3 * 2, 0);
		mContainerLayout.addView(mbtnPay, params);
		
		// invalidateView runs only after every content name and size is set above, and the pay
		// button's only after initButtonViews has set its label.
		btnJiuYouCard.invalidateView();
		btnJunWangCard.invalidateView();
		btnQbiCard.invalidateView();
		btnShengDaCard.invalidateView();
		btnSoHuCard.invalidateView();
		btnWangYiCard.invalidateView();
		btnWanMeiCard.invalidateView();
		mbtnPay.invalidateView();
	}

	/**
	 * Creates views and sets backgrounds and labels but adds nothing to the hierarchy; init does
	 * the placing. All seven card buttons share one selector drawable name.
	 */
	private void initButtonViews() {
		lyHintSelectType = new LinearLayout(mContext);
		lyHintSelectType.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_bg_select_type"));

		imgHintSelectType = new ImageView(mContext);
		imgHintSelectType.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_hints_select_pay_card"));

		lySelectTypeFirst = new LinearLayout(mContext);
		lySelectTypeSecond = new LinearLayout(mContext);
		lySelectTypeThird = new LinearLayout(mContext);

		ryJunWangCard = new RelativeLayout(mContext);
		ryJiuYouCard = new RelativeLayout(mContext);
		ryQbiCard = new RelativeLayout(mContext);
		ryShengDaCard = new RelativeLayout(mContext);
		rySoHuCard = new RelativeLayout(mContext);
		ryWangYiCard = new RelativeLayout(mContext);
		ryWanMeiCard = new RelativeLayout(mContext);

		btnJiuYouCard = new BaseButtonView(mContext);
		btnJunWangCard = new BaseButtonView(mContext);
		btnQbiCard = new BaseButtonView(mContext);
		btnShengDaCard = new BaseButtonView(mContext);
		btnSoHuCard = new BaseButtonView(mContext);
		btnWangYiCard = new BaseButtonView(mContext);
		btnWanMeiCard = new BaseButtonView(mContext);

		bViews.add(btnJiuYouCard);
		bViews.add(btnJunWangCard);
		bViews.add(btnQbiCard);
		bViews.add(btnShengDaCard);
		bViews.add(btnSoHuCard);
		bViews.add(btnWangYiCard);
		bViews.add(btnWanMeiCard);

		btnJiuYouCard.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		btnJunWangCard.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		btnQbiCard.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		btnShengDaCard.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		btnSoHuCard.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		btnWangYiCard.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		btnWanMeiCard.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));

		imgHintPay = new ImageView(mContext);
		imgHintPay.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_hints_yeepay_pay_all"));

		// The pay label height is half the common button height after int truncation, and its
		// width is 4.025 times that: a 40 px height gives 161 px.
		int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
		int width = (int) (height * 4.025f);

		mbtnPay = new BaseButtonView(mContext);
		mbtnPay.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_commit_selecter"));
		mbtnPay.setBtnType(2);
		mbtnPay.setContentName("efun_txt_yeepay_commit");
		mbtnPay.setContentSize(new int[] { width, height });

		// Runs last here, so the card fields exist before init adds them.
		initInputView();
	}

	/**
	 * Both fields are single-line and hold at most 60 characters each, showing black text at 17 sp
	 * with light grey hints. The number field's keyboard moves focus on with NEXT, and the
	 * password field finishes with DONE.
	 */
	@SuppressLint("NewApi")
	private void initInputView() {
		editTxtCardNo = new EditText(mContext);
		editTxtCardNo.setSingleLine(true);
		editTxtCardNo.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		editTxtCardNo.setHint("请输入卡号");
		editTxtCardNo.setTextColor(0xff000000);
		editTxtCardNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
		editTxtCardNo.setHintTextColor(0xffcccccc);
		editTxtCardNo.setFilters(new InputFilter[] { new InputFilter.LengthFilter(60) });

		editTxtCardPws = new EditText(mContext);
		editTxtCardPws.setHint("请输入卡密码");
		editTxtCardPws.setSingleLine(true);
		editTxtCardPws.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editTxtCardPws.setTextColor(0xff000000);
		editTxtCardPws.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
		editTxtCardPws.setHintTextColor(0xffcccccc);
		editTxtCardPws.setFilters(new InputFilter[] { new InputFilter.LengthFilter(60) });
	}

	/**
	 * Title bar showing the pay-center title image with both back and set buttons. getSetSize
	 * takes its height from TITLE_SET_HEIGHT but its width ratio from TITLE_BACK_WIDTH. width and
	 * height are scratch fields that each getter overwrites.
	 */
	@Override
	public BaseTitleView getTitleView() {
		return new BaseTitleView(mContext) {
			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "efun_title_pay_center";
			}

			@Override
			public int[] getTitleSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				// The title image keeps a 207:47 width-to-height ratio, so a 47 px height gives a
				// 207 px width.
				width = (int) (height * 207f / 47f);
				return new int[] { width, height };
			}

			@Override
			public int[] getBackSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				width = (int) (height * Constant.ViewSize.TITLE_BACK_WIDTH[index]);
				return new int[] { width, height };
			}

			@Override
			public int[] getSetSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index]);
				width = (int) (height * Constant.ViewSize.TITLE_BACK_WIDTH[index]);
				return new int[] { width, height };
			}

			@Override
			public boolean hasSetButton() {
				return true;
			}

			@Override
			public boolean hasBackButton() {
				return true;
			}

			@Override
			public String getBtnLeftBg() {
				return "efun_back_normal";
			}

			@Override
			public String getBtnRightBg() {
				return "efun_register_normal";
			}

			@Override
			public String getBtnLeftTxt() {
				return "efun_back_content_normal";
			}

			@Override
			public String getBtnRightTxt() {
				return "efun_btn_content_cancel";
			}
		};
	}

	public BaseButtonView getBtnJunWangCard() {
		return btnJunWangCard;
	}

	public BaseButtonView getBtnShengDaCard() {
		return btnShengDaCard;
	}

	public BaseButtonView getBtnWangYiCard() {
		return btnWangYiCard;
	}

	public BaseButtonView getBtnWanMeiCard() {
		return btnWanMeiCard;
	}

	public BaseButtonView getBtnSoHuCard() {
		return btnSoHuCard;
	}

	public BaseButtonView getBtnQbiCard() {
		return btnQbiCard;
	}

	public BaseButtonView getBtnJiuYouCard() {
		return btnJiuYouCard;
	}

	public BaseButtonView getMbtnPay() {
		return mbtnPay;
	}

	/**
	 * Returns the live list, not a copy, so changes made by callers affect this view's list.
	 */
	public ArrayList<BaseButtonView> getbViews() {
		return bViews;
	}

	public EditText getEditTxtCardNo() {
		return editTxtCardNo;
	}

	public EditText getEditTxtCardPws() {
		return editTxtCardPws;
	}

}
