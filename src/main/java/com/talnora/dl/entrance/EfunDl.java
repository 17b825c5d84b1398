/*
 * Wraps the Downjoy SDK in a process-wide singleton. init reads the merchant id, app id, server id
 * and app key from string resources and creates the Downjoy instance, and the other methods
 * forward to it. init must run first; until then, and again after destroy, the login, logout,
 * center, info, floating-view and lifecycle methods do nothing because each checks downjoy for
 * null. pay builds an OrderBean with "RMB" currency and "efun" as pay-from and hands it to
 * CreatingOrderAsyncTask, which gets an order id from the server before opening the payment
 * dialog.
 */
package com.talnora.dl.entrance;

import android.app.Activity;
import android.content.Context;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.dl.bean.OrderBean;
import com.talnora.dl.exceute.CreatingOrderAsyncTask;

public class EfunDl {
	
	private static  EfunDl efunDl;
	private Downjoy downjoy;
	
	/**
	 * Synchronized so that two concurrent first calls cannot create two instances; the instance
	 * itself is never cleared, so destroy resets only the Downjoy field.
	 */
	public static synchronized EfunDl getInstance() {
		if (efunDl == null) {
			efunDl = new EfunDl();
		}
		return efunDl;
	}
	
	/**
	 * The credentials come from the app's string resources named mer_id_dl, app_id_dl,
	 * server_id_dl and app_key_dl, so each host app sets them there rather than in code.
	 */
	public void init(Activity ctx,boolean isShow,int location){
		String merchantId = EfunResourceUtil.findStringByName(ctx, "mer_id_dl");
		String appId = EfunResourceUtil.findStringByName(ctx, "app_id_dl");
		String serverSeqNum = EfunResourceUtil.findStringByName(ctx, "server_id_dl");
		String appKey = EfunResourceUtil.findStringByName(ctx, "app_key_dl");
		downjoy = Downjoy.getInstance(ctx,merchantId , appId,serverSeqNum , appKey);
		downjoy.showDownjoyIconAfterLogined(isShow); //设置登录后是否显示悬浮窗
		downjoy.setInitLocation(location);//设置悬浮窗的位置
	}
	
	/**
	 * 
	 * 1，登录
	 * @param ctx
	 * @param listener
	 */
	public void login(Context ctx,CallbackListener listener){
		if(downjoy!=null){
			downjoy.openLoginDialog(ctx, listener);
		}
	}
	
	/**
	 * 2，登出
	 * @param ctx
	 * @param listener
	 */
	public void logout(Context ctx,CallbackListener listener){
		if(downjoy!=null){
			downjoy.logout(ctx, listener);
		}
	}
	
	/**
	 * 3，打开会员中心
	 * @param ctx
	 * @param listener
	 * @param isRestart
	 */
	public void openCenterDialog(Activity ctx, CallbackListener listener, boolean isRestart){
		if(downjoy!=null){
			downjoy.openMemberCenterDialog(ctx, listener, isRestart);
		}
	
	}
	
	/**
	 * 4，获取用户信息
	 * @param ctx
	 * @param listener
	 */
	public void getInfo(Context ctx,CallbackListener listener){
		if(downjoy!=null){
			downjoy.getInfo(ctx, listener);
		}
	}
	
	/**
	 * 5，支付
	 * 包括充值商品的唯一标识符p_id、充值商品名称、充值金额money、
	 * 易粉号用户的唯一标识符userId、角色名称（角色Id+角色姓名）、
	 * 服务器编号、游戏编号、玩家等级、订单所需的备注信息
	 * 
	 * @param pId
	 * @param pName
	 * @param money
	 * @param userId
	 * @param creditId
	 * @param creditName
	 * @param serverCode
	 * @param gameCode
	 * @param efunLevel
	 * @param remark
	 * @param language
	 * @param ctx
	 */
	public void pay(String pId,String pName,float money,String userId,String creditId, String creditName,String serverCode,
			String gameCode,  String efunLevel,  String remark, String language,Activity ctx){
		
		// "RMB" and "efun" fill the OrderBean's moneyType and payFrom. The order is then created
		// off the UI thread, and the payment dialog opens only after an order id comes back.
		OrderBean bean = new OrderBean(pId, pName, money, userId, creditId, creditName, serverCode, gameCode, efunLevel, remark, language,"RMB","efun");
		new CreatingOrderAsyncTask(ctx,bean,downjoy).execute("");
	
	}
	
	/**
	 * 6，显示悬浮窗
	 */
	public void showFloatingView(){
		if(downjoy!=null){
			// The after-login flag is set here, and hideFloatingView clears it after hiding the
			// button, so that setting always matches the button's current visibility.
			downjoy.showDownjoyIconAfterLogined(true);
			downjoy.showFloatingButton();
		}
	}
	
	/**
	 * 7，隐藏悬浮窗
	 */
	public void hideFloatingView(){
		if(downjoy!=null){
			downjoy.hideFloatingButton();
			downjoy.showDownjoyIconAfterLogined(false);
		}
	}
	
	public void resume(Activity ctx){
		if(downjoy!=null){
			downjoy.resume(ctx);
		}
		
	}
	
	public void pause(){
		if(downjoy!=null){
			downjoy.pause();
		}
	}
	
	public void destroy(){
		if(downjoy!=null){
			downjoy.destroy();
			// Setting the field to null turns later calls into no-ops until init runs again.
			downjoy = null;
		}
	}

}
