/*
 * Holds one payment order's account, role, server, game, currency and payment-channel details as a
 * Serializable value. The public constructor fills every field except efunOrderId, which stays
 * null until setEfunOrderId stores the id that the server returns. OrderBean wraps one instance
 * and forwards its getters and setters here, so a change made through either object lands in the
 * same fields.
 */
package com.talnora.dl.bean;

import java.io.Serializable;

public class EfunOrderBean implements Serializable{

	
	/**
	 * An explicit version keeps serialization from depending on a computed class hash.
	 */
	private static final long serialVersionUID = 1L;
	/**<font color = "green">创建订单的用户id</font>*/
	private String userId;
	/**<font color = "green">角色信息</font>*/
	private String creditId;
	
	private String creditName;
	/**<font color = "green">货币类型</font>*/
	private String moneyType;
	/**<font color = "green">服务器id</font>*/
	private String serverCode;
	/**<font color = "green">游戏id</font>*/
	private String gameCode;
	
	private String payFrom;
	private String payType;
	
	
	/**<font color = "green">备注</font>*/
	private String remark;
	/**<font color = "green">等级</font>*/
	private String efunLevel;
	
	private String language;
	
	/**
	 * Private no-argument constructor, so outside callers must supply every value through the
	 * public constructor.
	 */
	private EfunOrderBean(){}
	
	/**
	 * The parameter order differs from the field order, with moneyType, payFrom and payType first,
	 * so callers must follow this sequence rather than the field listing.
	 */
	public EfunOrderBean(String moneyType, String payFrom, String payType,
			String userId, String creditId, String creditName,
			String serverCode, String gameCode, String remark,
			String efunLevel, String language) {
		super();
		this.userId = userId;
		this.creditId = creditId;
		this.creditName = creditName;
		this.moneyType = moneyType;
		this.serverCode = serverCode;
		this.gameCode = gameCode;
		this.payFrom = payFrom;
		this.payType = payType;
		this.remark = remark;
		this.efunLevel = efunLevel;
		this.language = language;
	}
	
	public String getEfunOrderId() {
		return efunOrderId;
	}
	public void setEfunOrderId(String efunOrderId) {
		this.efunOrderId = efunOrderId;
	}
	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
	/**
	 * The constructor does not set this field; it is null until setEfunOrderId stores the id
	 * parsed from the create-order reply.
	 */
	private String efunOrderId;

	public String getUserId() {
		return userId;
	}
	public String getCreditId() {
		return creditId;
	}
	public String getMoneyType() {
		return moneyType;
	}
	public String getServerCode() {
		return serverCode;
	}
	public String getGameCode() {
		return gameCode;
	}
	public String getPayFrom() {
		return payFrom;
	}
	public String getPayType() {
		return payType;
	}
	public String getRemark() {
		return remark;
	}
	public String getEfunLevel() {
		return efunLevel;
	}
	public String getLanguage() {
		return language;
	}
	
	public void setCreditName(String creditName) {
		this.creditName = creditName;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getCreditName() {
		return creditName;
	}
	
	
}
