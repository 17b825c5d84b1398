/*
 * Declares the hooks a subclass implements to record events on the recharge pages: close and back,
 * then for each pay channel its selection, its commit, and its return to the game or its result.
 * Every hook takes the Context, and some also carry an order id, a card number or a result string,
 * which the implementation receives exactly as passed.
 */
package com.talnora.cn.control;

import android.content.Context;

public abstract class MtaPayQQManager {
	public abstract void onBtnClose(Context context, String payMethod);// 充值页面点击关闭的事件
	public abstract void onBtnBack(Context context, String payMethod);// 充值页面点击返回的事件

	public abstract void onDepositCardSelect(Context context);// 选择点卡充值页面
	public abstract void onDepositCommit(Context context);// 点击确认充值的事件
	public abstract void onDepositPayResult(Context context, String efunOrder);// 选择充值页面返回结果

	public abstract void onOneCardSelect(Context context);// 选择一卡通充值页面
	/**
	 * Commit hooks for card channels carry the card number, and the matching return hooks carry
	 * both the order id and the card number.
	 */
	public abstract void onOneCardCommit(Context context, String cardNo);
	public abstract void onOneCardBackGame(Context context, String efunOrder, String cardNo);

	public abstract void onRechareableCardSelect(Context context);// 选择可充值卡 充值页面
	public abstract void onRechareableCardCommit(Context context, String cardNo);
	public abstract void onRechareableCardBackGame(Context context, String efunOrder,
	                                               String cardNo);

	public abstract void onVisaSelect(Context context);// 选择Visa卡 充值页面
	public abstract void onVisaCommit(Context context);// 点击下单

	public abstract void onAlipaySelect(Context context);// 选择支付宝 充值页面
	public abstract void onAlipayCommit(Context context);// 点击支付宝提交时的事件
	public abstract void onAlipayBackGame(Context context, String efunOrder, String result);// 支付宝返回游戏时的事件
	public abstract void onAlipayResult(Context context, String efunOrder);// 支付宝充值返回的状态

	public abstract void onDepositCardBackGame(Context context, String efunOrder, String cardNo);// 储蓄卡返回游戏的事件
	public abstract void onYeePayResult(Context context, String resultCode);// 易宝支付结果

	/**
	 * Takes the user id, amount, currency unit, product name and order id all as strings, so the
	 * amount arrives unparsed.
	 */
	public abstract void onPayCounts(Context context, String userId,String pMoney, String pMonetaryUnit, String pName,String efunOrder);// 充值统计

	public abstract void onPagePayResult(Context context, String mydesc);

	public abstract void onPagePaySelect(Context context, String type);
}
