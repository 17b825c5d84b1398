/*
 * Builds a bind-email form: a three-field input block stacked above one arrow button, both added
 * to the inherited mContainerLayout, plus a title bar supplied through the getTitleView override.
 * Both constructors call init. init creates the input view, sizes it as three rows, then calls
 * initButtonViews and adds the button below it. Every size is mHeight times a ratio taken from a
 * Constant.ViewSize array at the inherited index. Callers reach the input block and the button
 * only through the two getters.
 */
package com.talnora.cn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.talnora.cn.constant.Constant;
import com.talnora.cn.ui.view.base.BaseButtonView;
import com.talnora.cn.ui.view.base.BaseFrameLayout;
import com.talnora.cn.ui.view.base.BaseInputView;
import com.talnora.cn.ui.view.base.BaseTitleView;
import com.talnora.cn.util.res.drawable.BitmapUtil;

public class BindEmailView extends BaseFrameLayout{
	/***账号、密码、邮箱输入框**/
	private BaseInputView mInputLayoutView;
	private BaseButtonView mBindEmailBtn;
	public BindEmailView(Context context) {
		super(context);
		init();
		
	}

	public BindEmailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		
	}
	private void init(){
		mInputLayoutView = getInputLayout();								//获取输入框布局	
		// The block is three rows tall because inputNums returns 3, so changing the field count
		// means changing this multiplier too; a 60 px row gives a 180 px block.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * height);   //中间内容布局参数
		// Only portrait gets margins here; in landscape the block has none.
		if (isPortrait) {
			params.setMargins(marginSize, marginSize * 2, marginSize, 0);
		}            
		mContainerLayout.addView(mInputLayoutView, params);
		
		// initButtonViews must run before the addView below, otherwise mBindEmailBtn is still null
		// and ViewGroup.addView rejects a null child.
		initButtonViews();
		height = (int) (mHeight * Constant.ViewSize.THIRD_LOGIN_BUTTON_HEIGHT[index]);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);		//绑定邮箱按钮布局参数
		// In portrait the second setMargins call replaces all four values, so these top and bottom
		// margins apply only in landscape; with marginSize 40, portrait gives left 40, top 20,
		// right 40, bottom 0.
		params.setMargins(0, marginSize, 0, marginSize);
		if (isPortrait) {
			params.setMargins(marginSize, marginSize/2, marginSize, 0);
		}
		mContainerLayout.addView(mBindEmailBtn, params);                   //绑定邮箱按钮   
	}   
	/***
	 * 按钮视图
	 */
	private void initButtonViews(){
		// The cast comes before the division, so the halving is integer division: a scaled height
		// of 75.6 becomes 75, then 37. The width is that halved height times the ratio, and the
		// arrow is a square whose side is that height.
		int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
		int width = (int) (height * Constant.ViewSize.COMMON_BUTTON_RESET_PASSWORD_WIDTH[index]);
		
		mBindEmailBtn = new BaseButtonView(mContext);          
		mBindEmailBtn.setBtnType(2);
		mBindEmailBtn.setContentName("efun_bind_email");
		mBindEmailBtn.setContentSize(new int[] { width, height });
		mBindEmailBtn.setRightName("efun_arrow");
		mBindEmailBtn.setRightSize(new int[] { height, height });
		mBindEmailBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_common_btn_selecter"));
		// Runs after every setter, so it sees the final type, names and sizes.
		mBindEmailBtn.invalidateView();
	}
	
	/***
	 * 获取输入框视图
	 * @return 输入布局
	 */
	private BaseInputView getInputLayout(){
		
		BaseInputView tmpInputLayoutView = new BaseInputView(mContext){
			@Override
			public int[] setInputImeOptions() {
				// These arrays line up by position with the three fields that inputNums declares,
				// and each needs exactly three entries; only the last field gets IME_ACTION_DONE,
				// and the first two get NEXT.
				int []options = new int[]{EditorInfo.IME_ACTION_NEXT,EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE};
				return options;
			}

			@Override
			public String[] setInputHints() {
				return new String[]{"hint_account","hint_password","hint_bind_email"};
			}

			@Override
			public void hasContent() {
			}
			@Override
			public void hasNoContent() {
				
			}

			@Override
			public boolean[] passwordTypes() {
				// The array is sized from inputNums and defaults to false, so only index 1, the
				// second field, is masked; with fewer than two inputs this index would be out of
				// range.
				boolean[] tmps = new boolean[inputNums()];
				tmps[1] = true;
				return tmps;
			}

			@Override
			public int inputNums() {
				return 3;
			}

			@Override
			public String inputBackground() {
				return "efun_input_3_bg";
			}

			@Override
			public String[] setInputTitle() {
				return new String[]{"efun_reset_psw_account","efun_bind_account_psw","efun_bind_account_email"};

			}

			@Override
			public float setHintRate() {
				return 0.165803f;
			}

			@Override
			public float setHintWidthRate() {
				return 0.3f;
			}
		};
		return tmpInputLayoutView;
			
	}
	
	
	
	/****
	 * 标题视图
	 * @return 标题视图
	 */
	@Override
	public BaseTitleView getTitleView(){
		// width and height are scratch fields that each size method overwrites; every call returns
		// a new array, so callers never share a result.
		BaseTitleView mTitleView = new BaseTitleView(mContext) {

			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "";
			}

			@Override
			public int[] getTitleSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				width = (int) (height * Constant.ViewSize.TITLE_RESETPASSWORD_WIDTH[index]);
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
				height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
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

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseButtonView getmBindEmailBtn() {
		return mBindEmailBtn;
	}
	
	
}
