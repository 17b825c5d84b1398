/*
 * Builds a recharge-card payment screen in code, with a hint banner, a row of three carrier choice
 * buttons, card number and password inputs, and a confirm button. Every view is sized as a
 * fraction of the inherited width and height. Both constructors call init, which first creates
 * every view through initButtonViews and initInputView and then adds them top to bottom to the
 * inherited container. getTitleView builds a title bar sized from the same height and index, and
 * the getters hand the buttons and inputs to callers.
 */
package com.talnora.cn.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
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

/**充值卡 充值页面。
 * <p>
 * {@link #init()}
 */
public class YeePayRechargeableCardView extends BaseFrameLayout {
	
	private LinearLayout lyHintSelectType;   // 提示“选择充值卡类型”
	private ImageView imgHintSelectType;   // 提示选择充值卡的图片
	private LinearLayout lySelectTypeFirst;   // 第一排的三种选择，包括移动，电信，联通; 以线性布局摆放
	private RelativeLayout ryCMCC;  // 中国移动 
	private RelativeLayout ryChinaNet;  // 中国电信 
	private RelativeLayout ryWCDMA;  // 中国联通
	private BaseButtonView btnCMCC; // 中国移动 按钮
	private BaseButtonView btnChinaNet; // 中国电信 按钮
	private BaseButtonView btnWCDMA; // 中国联通 按钮
	/**
	 * Filled in initButtonViews in the fixed order CMCC, ChinaNet, WCDMA, so list positions 0 to 2
	 * match those buttons.
	 */
	private ArrayList<BaseButtonView> bViews = new ArrayList<BaseButtonView>(); //包含以上三个按钮
	
	private ImageView imgHintPay;   // 提示“确认支付”
	private EditText editTxtCardNo;   // 请输入卡号
	private EditText editTxtCardPws;   // 请输入卡密码
	private BaseButtonView mbtnPay;   // 确认支付按钮
	
	
	/**
	 * init reads inherited fields such as mHeight, marginSize and mContainerLayout, so it runs
	 * only after the base constructor has returned.
	 */
	public YeePayRechargeableCardView(Context context) {
		super(context);
		init();
	}
	
	public YeePayRechargeableCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * The views must exist before they are laid out, so initButtonViews runs first. The adds then
	 * go in screen order, because mContainerLayout shows children in the order they are added.
	 */
	private void init(){
		initButtonViews();
		
		// 提示“选择充值卡类型”
		int mHintHeight = (int) ((mHeight)/18f);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHintHeight);
		params.setMargins(0, 0, 0, 0);
		mContainerLayout.addView(lyHintSelectType,params);
		
		// 提示选择充值卡的图片，宽高比 8.727
		params = new LinearLayout.LayoutParams((int)((mHintHeight*0.55f) * 8.727272f), (int)(mHintHeight * 0.55f));
		// Integer division happens before the multiply, so marginSize 10 gives 10/3=3, then 6, not
		// 6.67.
		params.setMargins(marginSize/3*2, 0, 0, 0);
		params.gravity = Gravity.CENTER_VERTICAL;
		lyHintSelectType.addView(imgHintSelectType, params);
		
		// 三个选择 (追加类型)：移动、电信、联通
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, marginSize*2, 0, 0);
		mContainerLayout.addView(lySelectTypeFirst,params);
		
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0,marginSize, 0, 0);
		
		// 每个选择的 是固定的比例。 每个选择类型所占的大小
		params = new LinearLayout.LayoutParams((int)(mWidth * 0.33f), (int) (mHeight/14.763f));  
		// 添加至三个模块
		lySelectTypeFirst.addView(ryCMCC,params);
		lySelectTypeFirst.addView(ryChinaNet,params);
		lySelectTypeFirst.addView(ryWCDMA,params);
		
		// 按钮在父类中的参数； 0.9为按钮宽度占所在布局宽度的比例
		int btnWidth = (int) (mWidth * 0.33f * 0.9);
		float btnRate = 0.3679653f;
		RelativeLayout.LayoutParams ryParams = new RelativeLayout.LayoutParams(
				btnWidth, (int) (btnWidth * btnRate));
		// The same ryParams is reused for all three buttons, so each button is centred in its own
		// cell at the same size.
		ryParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// 将按钮加入以上三个布局中
		ryCMCC.addView(btnCMCC, ryParams);
		ryChinaNet.addView(btnChinaNet, ryParams);
		ryWCDMA.addView(btnWCDMA, ryParams);
		
		//作为参数输入进 btnCMCC 中。用于设置按钮内容的 尺寸。
		int contentWidth = (int) (btnWidth * 0.7f);
		int[] contentSize = {contentWidth, (int) (contentWidth/5.2758f)};
		
		// 用 {@link BaseButtonView#setContentSize(int[] size)} 设置按钮中的内容
		btnCMCC.setContentSize(contentSize);
		btnCMCC.setContentName("efun_txt_cmcc");
		btnChinaNet.setContentSize(contentSize);
		btnChinaNet.setContentName("efun_txt_chinanet");
		btnWCDMA.setContentSize(contentSize);
		btnWCDMA.setContentName("efun_txt_wcdma");
		
		
		// 下面是 输入框，用于填写信息
		// 提示“确认支付”
		params = new LinearLayout.LayoutParams((int)(mHeight/43.214f*20.259258f), (int)(mHeight/43.214f));
		// marginSize/2*3 also divides first, so marginSize 10 gives a top margin of 5*3=15.
		params.setMargins(marginSize/3*2, marginSize/2*3, 0, 0);
		mContainerLayout.addView(imgHintPay, params);
		
		// 每个输入框高度
		final int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		// 请输入卡号
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1 * height);
		params.setMargins(marginSize/3*2, marginSize/2*3, marginSize/3*2, 0);
		mContainerLayout.addView(editTxtCardNo, params);
		// 请输入卡密码
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1 * height);
		params.setMargins(marginSize/3*2, marginSize/2, marginSize/3*2, 0);
		mContainerLayout.addView(editTxtCardPws, params);
		// “确认支付”按钮的字段
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) (mHeight * Constant.ViewSize.PAY_COMMIT_BUTTON_HEIGHT[index]));
		params.setMargins(marginSize/3*2, marginSize*2, marginSize/3*2, 0);
		mContainerLayout.addView(mbtnPay, params);
		
		// These calls come only after every content size and name has been set on the buttons.
		btnCMCC.invalidateView();
		btnChinaNet.invalidateView();
		btnWCDMA.invalidateView();
		
		mbtnPay.invalidateView();
	}


	/** 初始化按钮
	 * <p>
	 * {@link #initInputView()}
	 */
	private void initButtonViews(){
		// Only creates and styles views and adds none to a parent. Placement happens later in
		// init.
		lyHintSelectType = new LinearLayout(mContext);
		lyHintSelectType.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_bg_select_type"));  //请选择充值卡类型 背景
		imgHintSelectType = new ImageView(mContext); //提示选择充值卡的图片
		imgHintSelectType.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_hints_select_pay_card"));
		
		lySelectTypeFirst = new LinearLayout(mContext);  //按钮 那一排
		ryCMCC = new RelativeLayout(mContext); 
		ryChinaNet = new RelativeLayout(mContext);
		ryWCDMA = new RelativeLayout(mContext);
		
		btnCMCC = new BaseButtonView(mContext);  // 按钮
		btnChinaNet = new BaseButtonView(mContext);
		btnWCDMA = new BaseButtonView(mContext);
		
		// 为直接改变按钮 按下 抬起时的背景
		btnCMCC.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		btnChinaNet.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		btnWCDMA.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_selecter"));
		
		bViews.add(btnCMCC);
		bViews.add(btnChinaNet);
		bViews.add(btnWCDMA);
		
		// “确认支付”图标
		imgHintPay = new ImageView(mContext);
		imgHintPay.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_hints_yeepay_pay_all"));
		
		// Half of the common button height is used for the pay button's content. For example, if
		// mHeight times the ratio is 100, height is 50 and width is (int)(4.025*50)=201.
		int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
		int width = (int) (4.025f * height);
		
		// “确认支付”按钮
		mbtnPay = new BaseButtonView(mContext);
		mbtnPay.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_btn_yeepay_commit_selecter"));
		mbtnPay.setBtnType(2);
		mbtnPay.setContentName("efun_txt_yeepay_commit");
		mbtnPay.setContentSize(new int[] { width, height });
		
		// The input fields are created here too, so init can lay them out after this method
		// returns.
		initInputView();
	}
	
	/** 初始化输入框，布局在 {@link #init()} 中
	 */
	@SuppressLint("NewApi")
	private void initInputView(){
		
		// Single-line mode together with IME_ACTION_NEXT makes the keyboard action move on to the
		// next field rather than insert a newline. LengthFilter caps the input at 60 characters.
		editTxtCardNo = new EditText(mContext);
		editTxtCardNo.setSingleLine(true);
		editTxtCardNo.setImeOptions(EditorInfo.IME_ACTION_NEXT);// 指定输入法在action为下一行为“next”
		editTxtCardNo.setHint("请输入卡号");  // 请输入卡号
		editTxtCardNo.setTextColor(Color.BLACK);
		editTxtCardNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		editTxtCardNo.setHintTextColor(Color.LTGRAY);
		editTxtCardNo.setFilters(new InputFilter[] {new LengthFilter(60)});
		
		editTxtCardPws = new EditText(mContext);
		editTxtCardPws.setHint("请输入卡密码");
		editTxtCardPws.setSingleLine(true);
		// IME_ACTION_DONE marks this field as the last input before the pay button.
		editTxtCardPws.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editTxtCardPws.setTextColor(Color.BLACK);
		editTxtCardPws.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		editTxtCardPws.setHintTextColor(Color.LTGRAY);
		editTxtCardPws.setFilters(new InputFilter[] {new LengthFilter(60)});
	}

	/**
	 * Each call builds a new anonymous title view and does not cache it.
	 */
	@Override
	public BaseTitleView getTitleView() {
		BaseTitleView mTitleView = new BaseTitleView(mContext) {
			// These are scratch values that each size method overwrites before returning a new
			// array, so no result depends on an earlier call.
			int width = 0;
			int height = 0;

			@Override
			public boolean hasSetButton() {
				return true;
			}

			@Override
			public boolean hasBackButton() {
				return true;
			}

			@Override
			public String titleName() {
				return "efun_title_pay_center";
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

			@Override
			public int[] getTitleSize() {
				// The title name width is fixed at about 4.4 times its height.
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				width = (int) (height * 4.4042554f);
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
				// The set button reuses TITLE_BACK_WIDTH as its width ratio, so it matches the
				// back button's aspect ratio at its own height.
				width = (int) (height * Constant.ViewSize.TITLE_BACK_WIDTH[index]);
				return new int[] { width, height };
			}
		};
		return mTitleView;
	}
	
	public BaseButtonView getBtnCMCC() {
		return btnCMCC;
	}
	public BaseButtonView getBtnChinaNet() {
		return btnChinaNet;
	}
	public BaseButtonView getBtnWCDMA() {
		return btnWCDMA;
	}
	/**
	 * Returns the list itself, not a copy, so changes made by callers affect this view's list.
	 */
	public ArrayList<BaseButtonView> getbViews() {
		return bViews;
	}
	public BaseButtonView getMbtnPay() {
		return mbtnPay;
	}
	public EditText getEditTxtCardNo() {
		return editTxtCardNo;
	}

	public EditText getEditTxtCardPws() {
		return editTxtCardPws;
	}
}
