package com.talnora.cn.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.cn.util.res.drawable.BitmapUtil;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * A block of inputNums() rows over the inputBackground() drawable; each row is a title image and a
 * field. The arrays of the subclass are read by row index. After every text change hasContent() is
 * called when all fields hold text, hasNoContent() otherwise.
 */
public abstract class BaseInputView extends LinearLayout {
	private final ImageView[] mTitles;
	private final EditText[] mEdits;

	public BaseInputView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundResource(BitmapUtil.createDrawable(context, inputBackground()));
		int n = inputNums();
		mTitles = new ImageView[n];
		mEdits = new EditText[n];
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				for (EditText edit : mEdits) {
					if (edit.length() == 0) {
						hasNoContent();
						return;
					}
				}
				hasContent();
			}
		};
		for (int i = 0; i < n; i++) {
			LinearLayout row = new LinearLayout(context);
			row.setGravity(Gravity.CENTER_VERTICAL);
			mTitles[i] = new ImageView(context);
			mTitles[i].setBackgroundResource(BitmapUtil.createDrawable(context, setInputTitle()[i]));
			row.addView(mTitles[i], new LayoutParams(0, 0));

			mEdits[i] = new EditText(context);
			mEdits[i].setBackgroundColor(Color.TRANSPARENT);
			mEdits[i].setTextColor(Color.BLACK);
			mEdits[i].setSingleLine(true);
			mEdits[i].setHint(EfunResourceUtil.findStringByName(context, setInputHints()[i]));
			mEdits[i].setImeOptions(setInputImeOptions()[i]);
			mEdits[i].setInputType(passwordTypes()[i] ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
					: InputType.TYPE_CLASS_TEXT);
			mEdits[i].addTextChangedListener(watcher);
			row.addView(mEdits[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}

	/** Title images take setHintWidthRate() of the block's width and setHintRate() of that as height. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (MeasureSpec.getSize(widthMeasureSpec) * setHintWidthRate());
		for (ImageView title : mTitles) {
			title.getLayoutParams().width = width;
			title.getLayoutParams().height = (int) (width * setHintRate());
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/** One IME action per row. */
	public abstract int[] setInputImeOptions();

	/** Names of the string resources shown as hints. */
	public abstract String[] setInputHints();

	public abstract void hasContent();

	public abstract void hasNoContent();

	/** true masks that row's text. */
	public abstract boolean[] passwordTypes();

	public abstract int inputNums();

	/** Name of the block's background drawable. */
	public abstract String inputBackground();

	/** Names of the rows' title drawables. */
	public abstract String[] setInputTitle();

	/** Height of a title image relative to its width. */
	public abstract float setHintRate();

	/** Width of a title image relative to the block's width. */
	public abstract float setHintWidthRate();

	/** The fields, in row order. */
	public EditText[] getEdits() {
		return mEdits;
	}
}
