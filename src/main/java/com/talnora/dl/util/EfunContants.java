/*
 * Holds fixed string values for order creation and payment: a page name, two URL keys, and the
 * currency, pay type and pay source labels.
 */
package com.talnora.dl.util;

/**
 * 常量管理类
 *
 */
public class EfunContants {
    public static final String ORDER_CREATE_PAGE="dangle_createOrder.shtml";
    public static final String ORDER_PAY ="efunPayPreferredUrl";
    public static final String ORDER_SPARE_PAY ="efunPaySpareUrl";
    public static final String MONEY_TYPE ="RMB";
    public static final String PAY_TYPE = "mobile";
    public static final String PAY_FROM = "efun";
}
