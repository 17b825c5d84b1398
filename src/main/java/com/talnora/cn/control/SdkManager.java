/*
 * Links an SDK request to observers of its response through static state. Constructing a Request
 * or Response stores it in a static field, so the most recently built of each is the pair in use.
 * sdkNotifyChange copies the request's type into the response status, which marks the Observable
 * changed and notifies its observers. Subclasses supply sdkRequest and sdkClauseContent, and the
 * class also keeps one static login listener.
 */
package com.talnora.cn.control;

import android.content.Context;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import java.util.Observable;

public abstract class SdkManager {

	private static Request mRequest;
	private static Response mResponse;
	private static OnEfunLoginListener mEfunLoginListener;

	public static OnEfunLoginListener getEfunLoginListener() {
		return mEfunLoginListener;
	}

	public static void setEfunLoginListener(
			OnEfunLoginListener mEfunLoginListener) {
		SdkManager.mEfunLoginListener = mEfunLoginListener;
	}

	public abstract void sdkRequest(Context ctx, Request request);

	/**
	 * Does nothing until both a Request and a Response have been constructed; with a Request typed
	 * 11, observers then see getStatus() return 11.
	 */
	public void sdkNotifyChange() {
		if (mResponse != null && mRequest != null) {
			// 通知观察者更新
			mResponse.setStatus(mRequest.getRequestType());
		}
	}

	public abstract String sdkClauseContent(Context ctx);

	public static class Request {
		// efun登陆的请求值
		public static final int REQUEST_LOGIN_EFUN = 1;
		// mac地址登陆的请求值
		public static final int REQUEST_LOGIN_MAC = 2;
		public static final int REQUEST_LOGIN_BIG_PLAYER = 4;

		public static final int REQUEST_REGISTER = 5;

		public static final int REQUEST_RESET_PASSWORD = 6;

		public static final int REQUEST_RETRIEVE_PASSWORD = 7;

		public static final int REQUEST_BIND_MAC = 8;
		public static final int REQUEST_BIND_FACEBOOK = 9;
		public static final int REQUEST_BACK = 10;
		public static final int REQUEST_LOGIN_QQ = 11;
		public static final int REQUEST_BIND_EMAIL = 12;
		public static final int REQUEST_LOGIN_SINA = 13;
		private String[] contentValues;
		// 区分用户请求的类型，用于返回给用户
		private int requestType;

		/**
		 * Registering in the constructor means that building a new Request replaces the one
		 * sdkNotifyChange reads.
		 */
		public Request() {
			mRequest = this;
		}

		public Request setContentValues(String[] contentValues) {
			this.contentValues = contentValues;
			return this;
		}

		public String[] getContentValues() {
			return contentValues;
		}

		public Request setRequestType(int requestType) {
			this.requestType = requestType;
			return this;
		}

		public int getRequestType() {
			return requestType;
		}
	}

	public static class Response extends Observable {
		/**
		 * Stays -1 until the first setStatus call.
		 */
		private int status = -1;

		public Response newstance() {
			return this;
		}

		public Response() {
			mResponse = this;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
			// Observable.notifyObservers only calls observers while the changed flag is set, so
			// setChanged must come first.
			setChanged();
			notifyObservers();
		}

	}

}
