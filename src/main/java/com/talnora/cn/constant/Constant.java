package com.talnora.cn.constant;

public class Constant {

	/**
	 * Screen sizes read by the views. Column = BaseFrameLayout.index: 0 portrait phone, 1 landscape
	 * phone, 2 portrait tablet, 3 landscape tablet. *_HEIGHT entries are fractions of the screen
	 * height in pixels; *_WIDTH entries are width-to-height ratios of an image, the same in every
	 * column. At a 1000 px portrait phone: an input row is 80 px, the common button 100 px (its label
	 * 50 px), a title 47 px.
	 */
	public static class ViewSize {
		public static final float[] TITLE_NAME_HEIGHT = { 0.047f, 0.07f, 0.04f, 0.06f };
		public static final float[] TITLE_BACK_HEIGHT = { 0.06f, 0.09f, 0.05f, 0.075f };
		public static final float[] TITLE_SET_HEIGHT = { 0.06f, 0.09f, 0.05f, 0.075f };
		public static final float[] TITLE_BACK_WIDTH = { 1.6f, 1.6f, 1.6f, 1.6f };
		public static final float[] TITLE_LOGIN_WIDTH = { 3f, 3f, 3f, 3f };
		public static final float[] TITLE_BIND_WIDTH = { 5f, 5f, 5f, 5f };
		public static final float[] TITLE_RESETPASSWORD_WIDTH = { 5f, 5f, 5f, 5f };
		public static final float[] TITLE_RETRIEVE_WIDTH = { 5f, 5f, 5f, 5f };

		public static final float[] INPUT_ITEM_HEIGHT = { 0.08f, 0.12f, 0.065f, 0.1f };
		public static final float[] THIRD_LOGIN_BUTTON_HEIGHT = { 0.08f, 0.12f, 0.065f, 0.1f };
		public static final float[] PAY_COMMIT_BUTTON_HEIGHT = { 0.08f, 0.12f, 0.065f, 0.1f };

		public static final float[] COMMON_BUTTON_HEIGHT = { 0.1f, 0.15f, 0.08f, 0.12f };
		public static final float[] COMMON_BUTTON_BIND_WIDTH = { 3f, 3f, 3f, 3f };
		public static final float[] COMMON_BUTTON_RESET_PASSWORD_WIDTH = { 3f, 3f, 3f, 3f };
		public static final float[] COMMON_BUTTON_RETRIEVE_WIDTH = { 3f, 3f, 3f, 3f };
		public static final float[] COMMON_BUTTON_CLAUSE_SURE_WIDTH = { 2.5f, 2.5f, 2.5f, 2.5f };
		public static final float[] COMMON_BUTTON_CLAUSE_CANNEL_WIDTH = { 2.5f, 2.5f, 2.5f, 2.5f };
	}
}
