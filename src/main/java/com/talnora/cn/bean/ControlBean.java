/*
 * Serializable holder for the on/off state of five payment channels plus an optional bulletin
 * text. Each channel keeps a two-slot string array, which the constructor fills so every channel
 * starts as enabled with a normal-status message.
 */
package com.talnora.cn.bean;

import java.io.Serializable;

public class ControlBean implements Serializable {

    /**
     * Slot 0 holds a status code and slot 1 holds the display text for that status; the four
     * arrays below follow the same layout.
     */
    private String controlAlipay[] = new String[2];//支付宝
    private String controlVisa[] = new String[2];//快捷支付
    private String controlDeposit[] = new String[2];//银行卡充值
    private String controlOnecard[] = new String[2];//1card支付
    private String controlRechareable[] = new String[2];//一键充值  
    
    //公告参数
    private String bulletinContent = null;

	/**
	 * Sets slot 0 to "1" and slot 1 to the normal-status text on all five channels.
	 */
	public ControlBean() {
		controlAlipay[0] = "1";
		controlVisa[0] = "1";
		controlDeposit[0] = "1";
		controlOnecard[0] = "1"; 
		controlRechareable[0] ="1";
		 
		
		
		 
		controlAlipay[1] = "正常使用"; 
		controlVisa[1] = "正常使用";
		controlDeposit[1] = "正常使用";
		controlOnecard[1] = "正常使用"; 
		controlRechareable[1] = "正常使用"; 
	}
    
    /**
     * Returns the bean's own array rather than a copy, so writing into it changes this bean's
     * state, as do the other array getters.
     */
    public String[] getControlAlipay() {
		return controlAlipay;
	}

	public String[] getControlVisa() {
		return controlVisa;
	}

	public String[] getControlDeposit() {
		return controlDeposit;
	}

	public String[] getControlOnecard() {
		return controlOnecard;
	}
	
	public String[] getControlRechareable() {
		return controlRechareable;
	}

	/**
	 * Stays null until setBulletinContent is called.
	 */
	public String getBulletinContent() {
		return bulletinContent;
	}

	public void setBulletinContent(String bulletinContent) {
		this.bulletinContent = bulletinContent;
	}
}
