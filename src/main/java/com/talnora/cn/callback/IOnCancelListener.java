/*
 * Callback type for reacting when a user cancels an action.
 */
package com.talnora.cn.callback;

public interface IOnCancelListener {

	/**
	 * Takes no arguments and returns nothing.
	 */
	void onCancel();

}
