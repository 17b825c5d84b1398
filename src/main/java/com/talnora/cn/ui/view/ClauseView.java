/*
 * Shows a scrollable text panel with two buttons side by side below it, inside the inherited
 * mContainerLayout, plus a titled header supplied by getTitleView. init first builds both buttons,
 * then makes the container vertical and adds the scroll area and the button row. Last it places a
 * LinearLayout holding a 15sp black TextView inside the ScrollView. init sets no text; callers
 * fill it through getClauseContentView and reach the buttons through getSureBtn and getCannelBtn.
 */
package com.talnora.cn.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.cn.constant.Constant;
import com.talnora.cn.ui.view.base.BaseButtonView;
import com.talnora.cn.ui.view.base.BaseFrameLayout;
import com.talnora.cn.ui.view.base.BaseTitleView;
import com.talnora.cn.util.res.drawable.BitmapUtil;

public class ClauseView extends BaseFrameLayout{
	private BaseButtonView mSureBtn;
	private BaseButtonView mCannelBtn;
	
	private TextView mClauseContentView;
	private ScrollView mScrollView;
	public ClauseView(Context context) {
		super(context);
		init();
	}

	public ClauseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		
		// The buttons must exist before the button row adds them, because addView rejects a null
		// child.
		initButtonViews();
		
		// This row height becomes the height of the button row, not the height of the text.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		mContainerLayout.setOrientation(LinearLayout.VERTICAL);
		
		mScrollView = new ScrollView(mContext);
		
		// A weight of 1 with WRAP_CONTENT height lets the scroll area take whatever vertical space
		// the button row leaves.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);  
		mContainerLayout.addView(mScrollView, params); 							//协议内容滚动区
		
		
		LinearLayout buttonLayout = new LinearLayout(mContext);
		

		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		// One params object is passed to both buttons, so they share height, margins and weight 2.
		// Equal weights with MATCH_PARENT widths leave each button half the row: each gets P + (P
		// − 2P)·2/4 = P/2.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height, 2.0f);           //按钮布局参数
		params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
		buttonLayout.addView(mSureBtn, params);
		buttonLayout.addView(mCannelBtn, params);
		
		
		
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);           //按钮栏布局参数
		mContainerLayout.addView(buttonLayout, params);
		
		
		
		// A ScrollView accepts only one direct child, so the text sits inside this wrapper instead
		// of being added directly.
		LinearLayout mContentContainer = new LinearLayout(mContext);
		FrameLayout.LayoutParams sPrams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// ScrollView is a FrameLayout, so its child takes FrameLayout.LayoutParams.
		mScrollView.addView(mContentContainer, sPrams);
		
		mClauseContentView = new TextView(mContext);
		mClauseContentView.setTextColor(Color.BLACK);
		mClauseContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(marginSize, marginSize, marginSize, marginSize);
		mContentContainer.addView(mClauseContentView, params);   //添加用户协议内容
		
		mScrollView.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_clause_bg"));
	
		
		}   
	
	private void initButtonViews(){
		// The height is halved with integer division after the cast, and both buttons share it;
		// only the width ratio differs between them.
		int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
		int width = (int) (height * Constant.ViewSize.COMMON_BUTTON_CLAUSE_SURE_WIDTH[index]);
		
		mSureBtn = new BaseButtonView(mContext);          //创建确定按钮
		mSureBtn.setContentName("efun_clause_sure_title");
		mSureBtn.setContentSize(new int[] { width, height });
		mSureBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_common_btn_selecter"));
		mSureBtn.invalidateView();
		
		width = (int) (height * Constant.ViewSize.COMMON_BUTTON_CLAUSE_CANNEL_WIDTH[index]);
		mCannelBtn = new BaseButtonView(mContext);
		mCannelBtn.setContentName("efun_clause_cancel_title");
		mCannelBtn.setContentSize(new int[] { width, height });
		mCannelBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_common_btn_selecter"));
		mCannelBtn.invalidateView();
	}
	
	/****
	 * 标题视图
	 * @return 标题视图
	 */
	@Override
	public BaseTitleView getTitleView(){
		BaseTitleView mTitleView = new BaseTitleView(mContext) {

			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "efun_clause_title";
			}

			@Override
			public int[] getTitleSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				width = (int) (height * Constant.ViewSize.TITLE_LOGIN_WIDTH[index]);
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
				// Unlike the bind views, this height comes from TITLE_SET_HEIGHT while the width
				// ratio is the back button's.
				height = (int) (mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index]);
				width = (int) (height * Constant.ViewSize.TITLE_BACK_WIDTH[index]);
				return new int[] { width, height };
			}

		
			@Override
			public boolean hasSetButton() {
				return false;
			}
			
			@Override
			public String getBtnLeftBg(){
				return "efun_back_normal";
			}
			@Override
			public String getBtnRightBg(){
				return "efun_register_normal";
			}
			@Override
			public String getBtnLeftTxt(){
				return "efun_back_content_normal";
			}
			@Override
			public String getBtnRightTxt(){
				return "efun_register_content_normal";
			}

			@Override
			public boolean hasBackButton() {
				return true;
			}

		};
		return mTitleView;
	}

	public BaseButtonView getSureBtn() {
		return mSureBtn;
	}

	public BaseButtonView getCannelBtn() {
		return mCannelBtn;
	}

	public TextView getClauseContentView() {
		return mClauseContentView;
	}
	
	
}
