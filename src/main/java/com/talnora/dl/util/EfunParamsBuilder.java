/*
 * Turns an OrderBean into the name-value list sent as HTTP form parameters when an order is
 * created. getCreateOrder copies the bean's fields under the request's own keys, adds two optional
 * keys only when they hold text, and logs the values it sent. getPayOrder hands back a new list
 * with nothing in it.
 */
package com.talnora.dl.util;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.dl.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EfunParamsBuilder {
	public static List<NameValuePair> getPayOrder(OrderBean orderBean) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		return params;
	}

	public static List<NameValuePair> getCreateOrder(OrderBean orderBean) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// Several request keys differ from the bean getters: creditName goes out as efunRole, pId
		// as productId and moneyType as currency. These ten pairs are added whatever their value.
		params.add(new BasicNameValuePair("userId", orderBean.getUserId()));
		params.add(new BasicNameValuePair("creditId", orderBean.getCreditId()));
		params.add(new BasicNameValuePair("efunRole", orderBean.getCreditName()));
		params.add(new BasicNameValuePair("productId", orderBean.getpId()));
		params.add(new BasicNameValuePair("serverCode", orderBean.getServerCode()));
		params.add(new BasicNameValuePair("gameCode", orderBean.getGameCode()));
		params.add(new BasicNameValuePair("payFrom", orderBean.getPayFrom()));
		params.add(new BasicNameValuePair("currency", orderBean.getMoneyType()));
		params.add(new BasicNameValuePair("payType", orderBean.getPayType()));
		params.add(new BasicNameValuePair("language", orderBean.getLanguage()));
		
		// The money value is turned into text with String.valueOf, so the form carries its default
		// Java string form.
		params.add(new BasicNameValuePair("amount", String.valueOf(orderBean.getMoney())));
		params.add(new BasicNameValuePair("productName", orderBean.getpName()));
		// Remark and efunLevel are left out entirely, rather than sent empty, when they are null
		// or an empty string.
		if(orderBean.getRemark()!=null&&!orderBean.getRemark().equals("")){
			params.add(new BasicNameValuePair("remark", orderBean.getRemark()));
		}
		if(orderBean.getEfunLevel()!=null&&!orderBean.getEfunLevel().equals("")){
			params.add(new BasicNameValuePair("efunLevel", orderBean.getEfunLevel()));
		}
		
		EfunLogUtil.logD("userId:"+orderBean.getUserId()+orderBean.getCreditId()+orderBean.getCreditName()+orderBean.getpId()+orderBean.getServerCode()+"|"+orderBean.getGameCode()+orderBean.getPayFrom()+orderBean.getMoneyType()+orderBean.getPayType()+orderBean.getLanguage()+orderBean.getEfunLevel()+"|"+orderBean.getMoney()+"|"+orderBean.getpName());
		return params;
	}
}
