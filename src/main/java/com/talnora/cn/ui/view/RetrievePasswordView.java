/*
 * Builds a two-field password-retrieval screen on the inherited container, laid out the same way
 * as the reset screen. Both constructors call init, which stacks an account-and-email input block
 * above one full-width button, sizing them from the inherited mHeight and the Constant.ViewSize
 * entry at index. getInputLayout describes the two fields through an anonymous BaseInputView, and
 * getTitleView returns a title bar with a back button and no set button.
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

public class RetrievePasswordView extends BaseFrameLayout {

	private BaseInputView mInputLayoutView;
	/**
	 * 找回密码按钮
	 */
	private BaseButtonView mRetrieveBtn;

	public RetrievePasswordView(Context context) {
		super(context);
		init();
	}

	public RetrievePasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * The block is added first so it sits above the button; initButtonViews creates mRetrieveBtn
	 * and so must run before that button is added. In landscape neither child gets margins.
	 */
	private void init() {
		mInputLayoutView = getInputLayout();
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		// Two rows, one per field: a 50 px row gives a 100 px block.
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height * 2);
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
		mContainerLayout.addView(mRetrieveBtn, params);
	}

	private void initButtonViews() {
		// Label image height is half the common button height, truncated twice: the product is
		// cast to int, then halved by integer division, e.g. 81.6 to 81 to 40.
		int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
		int width = (int) (height * Constant.ViewSize.COMMON_BUTTON_RETRIEVE_WIDTH[index]);
		mRetrieveBtn = new BaseButtonView(mContext);
		mRetrieveBtn.setBtnType(2);
		mRetrieveBtn.setContentName("efun_retrieve_btn");
		mRetrieveBtn.setContentSize(new int[] { width, height });

		// the right arrow is square
		width = height;
		mRetrieveBtn.setRightName("efun_arrow");
		mRetrieveBtn.setRightSize(new int[] { width, height });
		mRetrieveBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_common_btn_selecter"));
		// Runs after the label, arrow and background are set.
		mRetrieveBtn.invalidateView();
	}

	/**
	 * Both fields are plain text with no masking, and every array has one entry per field,
	 * matching inputNums() of 2. The first takes the account with NEXT, the second the email with
	 * DONE.
	 */
	private BaseInputView getInputLayout() {
		return new BaseInputView(mContext) {
			@Override
			public int[] setInputImeOptions() {
				return new int[] { EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE };
			}
			
			@Override
			public String[] setInputHints() {
				return new String[] {"hint_account","hint_forget_email"};
			}

			@Override
			public boolean[] passwordTypes() {
				return new boolean[] { false, false };
			}

			@Override
			public int inputNums() {
				return 2;
			}

			@Override
			public String inputBackground() {
				return "efun_input_2_bg";
			}

			@Override
			public String[] setInputTitle() {
				return new String[] { "efun_reset_psw_account", "efun_find_psw_email" };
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
	 * Each size getter overwrites the shared width and height fields and returns a new array, so
	 * results do not depend on call order. The title width follows its height by the retrieve
	 * ratio.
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
				width = (int) (height * Constant.ViewSize.TITLE_RETRIEVE_WIDTH[index]);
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

	public BaseButtonView getRetrieveBtn() {
		return mRetrieveBtn;
	}

}
