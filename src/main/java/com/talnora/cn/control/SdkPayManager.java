/*
 * Links a payment request to observers of its response through static state. Constructing a
 * RequestPay or ResponsePay stores it in a static field, and sdkNotifyChange copies the latest
 * request's type and a result string into the latest response before notifying its observers.
 * Subclasses supply sdkPayRequest and sdkPayClauseContent, and a static pay listener is also kept.
 */
package com.talnora.cn.control;

import android.content.Context;

import com.talnora.cn.callback.OnEfunPayLinstener;

import java.util.Observable;

public abstract class SdkPayManager {

	private static RequestPay mRequestPay;
	private static ResponsePay mResponsePay;
	private static OnEfunPayLinstener mEfunPayLinstener;

	public static OnEfunPayLinstener getmEfunPayLinstener() {
		return mEfunPayLinstener;
	}

	public static void setmEfunPayLinstener(
			OnEfunPayLinstener mEfunPayLinstener) {
		SdkPayManager.mEfunPayLinstener = mEfunPayLinstener;
	}

	public abstract void sdkPayRequest(Context ctx, RequestPay request);

	/**
	 * Skipped unless both objects exist; with a request typed 2 and result "ok", observers read
	 * status 2 and info "ok".
	 */
	public void sdkNotifyChange(String result) {
		if (mResponsePay != null && mRequestPay != null) {
			// 通知观察者更新
			mResponsePay.setStatus(mRequestPay.getRequestType(), result);
		}
	}

	public abstract String sdkPayClauseContent(Context ctx);

	public static class RequestPay {
		public static final int YEE_PAY = 1;
		public static final int ALIPAY_QUICK = 2;
		private String[] contentValues;
		private int requestType;

		public RequestPay() {
			mRequestPay = this;
		}

		public RequestPay setContentValues(String[] contentValues) {
			this.contentValues = contentValues;
			return this;
		}

		public String[] getContentValues() {
			return contentValues;
		}

		public RequestPay setRequestType(int requestType) {
			this.requestType = requestType;
			return this;
		}

		public int getRequestType() {
			return requestType;
		}
	}

	public static class ResponsePay extends Observable {
		/**
		 * -1 until the first setStatus call, and info stays null until then.
		 */
		private int status = -1;
		private String info;

		public ResponsePay newstance() {
			return this;
		}

		public ResponsePay() {
			mResponsePay = this;
		}

		public int getStatus() {
			return status;
		}
		public String getInfo() {
			return info;
		}

		public void setStatus(int status, String result) {
			this.status = status;
			this.info = result;
			// setChanged comes first because Observable ignores notifyObservers while its changed
			// flag is clear.
			setChanged();
			notifyObservers();
		}

	}

}
