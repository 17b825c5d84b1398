/*
 * Callback type for reacting when a user confirms an action.
 */
package com.talnora.cn.callback;

public interface IOnConfirmListener {

	/**
	 * Takes no arguments and returns nothing.
	 */
	void onConfirm();

}
