/*
 * Builds a password-change screen on the inherited container. Both constructors call init, which
 * adds a four-field input block and then one full-width button. Each is sized from the inherited
 * mHeight, scaled by a Constant.ViewSize table entry chosen by index. The fields are described by
 * an anonymous BaseInputView from getInputLayout, and getTitleView supplies an anonymous
 * BaseTitleView with a back button only. Callers reach the block and the button through the two
 * getters.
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

public class ResetPasswordView extends BaseFrameLayout {

	private BaseInputView mInputLayoutView;
	/**
	 * 重置密码按钮
	 */
	private BaseButtonView mResetPasswordBtn;

	public ResetPasswordView(Context context) {
		super(context);
		init();
	}

	public ResetPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Order matters: the input block is added before the button so it sits above it, and
	 * initButtonViews must run before the button's addView or a null view would be added. Margins
	 * are only set in portrait; in landscape both children get none.
	 */
	private void init() {
		mInputLayoutView = getInputLayout();
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		// Four rows tall, one per field: a 50 px row height gives a 200 px block.
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height * 4);
		if (isPortrait == true) {
			params.setMargins(marginSize, marginSize * 2, marginSize, 0);
		}
		mContainerLayout.addView(mInputLayoutView, params);

		initButtonViews();

		height = (int) (mHeight * Constant.ViewSize.THIRD_LOGIN_BUTTON_HEIGHT[index]);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		if (isPortrait == true) {
			params.setMargins(marginSize, marginSize / 2, marginSize, 0);
		}
		mContainerLayout.addView(mResetPasswordBtn, params);
	}

	private void initButtonViews() {
		// Half the common button height; the cast runs before /2, so 81.6 becomes 81 and then 40
		// by integer division.
		int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
		int width = (int) (height * Constant.ViewSize.COMMON_BUTTON_RESET_PASSWORD_WIDTH[index]);
		mResetPasswordBtn = new BaseButtonView(mContext);
		mResetPasswordBtn.setBtnType(2);
		mResetPasswordBtn.setContentName("efun_reset_password_btn");
		mResetPasswordBtn.setContentSize(new int[] { width, height });

		// the right arrow is square
		width = height;
		mResetPasswordBtn.setRightName("efun_arrow");
		mResetPasswordBtn.setRightSize(new int[] { width, height });
		mResetPasswordBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_common_btn_selecter"));
		// Called last, once label, arrow and background are all set.
		mResetPasswordBtn.invalidateView();
	}

	/**
	 * Each array override holds one entry per field in display order, and its length equals
	 * inputNums(). Index 1, for example, is masked, moves focus with NEXT and uses the
	 * old-password hint and title.
	 */
	private BaseInputView getInputLayout() {
		return new BaseInputView(mContext) {
			@Override
			public int[] setInputImeOptions() {
				// Only the last field shows DONE; the rest move focus to the next field.
				return new int[] { EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE };
			}
			
			@Override
			public String[] setInputHints() {
				return new String[] {"hint_account","hint_old_password","hint_new_password", "hint_confirm_new_password" };
			}

			@Override
			public boolean[] passwordTypes() {
				return new boolean[] { false, true, true, true };
			}

			@Override
			public int inputNums() {
				return 4;
			}

			@Override
			public String inputBackground() {
				return "efun_input_4_bg";
			}

			@Override
			public String[] setInputTitle() {
				return new String[] { "efun_reset_psw_account", "efun_reset_psw_old_psw", "efun_reset_psw_new_psw","efun_reset_psw_confirm_psw" };
			}

			@Override
			public float setHintRate() {
				return 0.165803f;
			}

			@Override
			public float setHintWidthRate() {
				return 0.3f;
			}

			@Override
			public void hasNoContent() {
				
			}

			@Override
			public void hasContent() {
				
			}
		};
	}

	/**
	 * width and height are scratch fields that every size getter overwrites before returning a new
	 * array, so no getter depends on another having run first.
	 */
	@Override
	public BaseTitleView getTitleView() {
		return new BaseTitleView(mContext) {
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
			public boolean hasBackButton() {
				return true;
			}

			@Override
			public boolean hasSetButton() {
				return false;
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
				return "efun_register_content_normal";
			}
		};
	}

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseButtonView getResetPasswordBtn() {
		return mResetPasswordBtn;
	}

}
