/*
 * Combines product data (id, name, price) with an EfunOrderBean built in the constructor, and
 * exposes the order fields by forwarding each call to that inner bean. The pay type is fixed to
 * "mobile" here, while currency and pay-from come from the caller. The order id is written later
 * through setEfunOrderId and read back by the payment step.
 */
package com.talnora.dl.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
	private String pId;
	/**<font color = "red">价格（人民币）</font>*/
	private float money;
	private String pName;
	
	private EfunOrderBean efOrderBean;
	
	/**
	 * Private no-argument constructor, so every instance made from outside comes through the
	 * public constructor and efOrderBean is set before any forwarding call.
	 */
	private OrderBean(){}
	
	/**
	 * Watch the argument order: moneyType and payFrom come last here but first in the
	 * EfunOrderBean constructor, and efunLevel comes before remark here but after it there; the
	 * call below reorders them to match.
	 */
	public OrderBean(String pId, String pName, float money, String userId, String creditId, String creditName, String serverCode,
			String gameCode, String efunLevel,  String remark, String language, String moneyType,
			String payFrom) {
		super();
		this.pId = pId;
		this.pName = pName;
		this.money = money;
		efOrderBean = new EfunOrderBean(moneyType, payFrom, "mobile", userId, creditId, creditName, serverCode, gameCode, remark, efunLevel, language);
	}
	
	public void setpId(String pId) {
		this.pId = pId;
	}
	public String getEfunOrderId() {
		return efOrderBean.getEfunOrderId();
	}
	public void setEfunOrderId(String efunOrderId) {
		efOrderBean.setEfunOrderId(efunOrderId);
	}
	public String getUserId() {
		return efOrderBean.getUserId();
	}
	public String getCreditId() {
		return efOrderBean.getCreditId();
	}
	public String getMoneyType() {
		return efOrderBean.getMoneyType();
	}
	public String getServerCode() {
		return efOrderBean.getServerCode();
	}
	public String getGameCode() {
		return efOrderBean.getGameCode();
	}
	public void setGameCode(String gameCode) {
		efOrderBean.setGameCode(gameCode);
	}
	public String getPayFrom() {
		return efOrderBean.getPayFrom();
	}
	public String getPayType() {
		return efOrderBean.getPayType();
	}
	public String getRemark() {
		return efOrderBean.getRemark();
	}
	public String getEfunLevel() {
		return efOrderBean.getEfunLevel();
	}
	public String getpId() {
		return pId;
	}
	
	public String getLanguage() {
		return efOrderBean.getLanguage();
	}
	public void setLanguage(String language) {
		efOrderBean.setLanguage(language);
	}
	public String getCreditName() {
		return efOrderBean.getCreditName();
	}
	
	public void setCreditName(String  creditName){
		efOrderBean.setCreditName(creditName);
	}
	
	public String getpName() {
		return pName;
	}
	public float getMoney() {
		return money;
	}



}
