/*
 * Forwards calls from the extension's functions to the EfunPlatform singleton, passing the
 * activity given to the constructor to every call that takes one. Results go back as broadcasts to
 * the MyReceiver action. Each result carries a small XML string in the "data" extra with code 1.
 * Its jcid is 1 from the constructor, 2 from login and 3 from pay. The lifecycle hooks forward
 * activity state to the SDK. udExit and the flag-1 alert button destroy the SDK and then end the
 * process.
 */
package com.ixtenia.androidlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.talnora.cn.callback.EfunCallbackListener;
import com.talnora.cn.entrance.EfunPlatform;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class SDKWrapper{
	private static final String TAG="Efun_Downjoy_SDKWrapper";
	/**
	 * The activity used for every SDK call and as the broadcast sender; it is fixed at
	 * construction.
	 */
	private Activity activity;
	/**
	 * Set only by startMainActivity, which launches the new activity from it.
	 */
	private Activity endActivity;
	
	public SDKWrapper(Activity thisActivity) {
		Log.v(TAG, "Start Init!!!");
		activity = thisActivity;
		
		// The SDK call comes before the init broadcast, so a receiver that hears jcid 1 knows
		// efunAds has already returned.
		EfunPlatform.getInstance().efunAds(activity);
		
		Intent intent = new Intent("com.ixtenia.androidlibrary.MyReceiver");
		// Limiting the intent to the app's own package keeps delivery inside this app; every
		// broadcast here does the same.
		intent.setPackage(activity.getPackageName());
		intent.putExtra("data", "<root><jcid>1</jcid><code>1</code><message>初始化完成</message></root>");
		activity.sendBroadcast(intent);
		Log.i(TAG, "End Init!!!");
	}
	
	public void udLogin(){
		Log.v(TAG, "Start Login!!!");
		// The broadcast is sent from the listener, not from this method, so it follows the SDK
		// finishing login rather than this call.
		EfunPlatform.getInstance().efunLogin(activity, new OnEfunLoginListener() {
			
			@Override
			public void onFinishLoginProcess(LoginParameters loginParameters) {
				String code = loginParameters.getCode();		
				Intent intent = new Intent("com.ixtenia.androidlibrary.MyReceiver");
				intent.setPackage(activity.getPackageName());
				// The code and user id are pasted into the XML as they are. For example, code
				// "abc" and user id 42 give <loginCode>abc</loginCode><userId>42</userId>.
				intent.putExtra("data", "<root><jcid>2</jcid><code>1</code><message>登陆完成</message>"
						            + "<loginCode>"+ code +"</loginCode>" +"<userId>"+loginParameters.getUserId()+"</userId></root>");
				activity.sendBroadcast(intent);
			}
		});
		Log.v(TAG, "End Login!!!");
	}
	
	public void udLogout(){	
		Log.v(TAG, "Start Logout!!!");
		EfunPlatform.getInstance().efunLogout(activity);
		Log.v(TAG, "End Logout!!!");
	}
	
	public void udPay(String userId, String creditId, String creditName, String efunLevel, String serverCode, String remark, String pId){
		Log.v(TAG, "Start Pay!!!");
		Log.v(TAG, "userId:"+userId+"   creditId:"+creditId+"    creditName:"+creditName+"   efunLevel:"+
		efunLevel+"   serverCode:"+serverCode+"   remark:"+remark+"   pId:"+pId);
		// The arguments pass through in the same order as this method's parameters.
		EfunPlatform.getInstance().efunPay(activity, userId, creditId, creditName, efunLevel, serverCode, remark, pId);
		
		// This jcid 3 broadcast is sent as soon as efunPay returns, not from any SDK callback.
		Intent intent = new Intent("com.ixtenia.androidlibrary.MyReceiver");
		intent.setPackage(activity.getPackageName());
		intent.putExtra("data", "<root><jcid>3</jcid><code>1</code><message>充值完成</message></root>");
		activity.sendBroadcast(intent);
		Log.v(TAG, "End Pay!!!");
	}
	
	public void udToolbar(boolean isShow){
		Log.v(TAG, "Start Toolbar!!!");
		if(isShow){
			EfunPlatform.getInstance().showFloatingView();
		}else{
			EfunPlatform.getInstance().hideFloatingView();
		}
		Log.v(TAG, "End Toolbar!!!");
	}
	
	public void udCenter(){
		Log.v(TAG, "Start Center!!!");
		// The back callback is empty, so closing the center sends nothing back to the caller.
		EfunPlatform.getInstance().efunOpenCenter(activity,new EfunCallbackListener() {			
			@Override
			public void onBack() {
			}
		});
		

		Log.v(TAG, "End Center!!!");
	}
	
	public void udExit(){
		Log.v(TAG, "Start Exit!!!");
		// The SDK is destroyed before the process is killed.
		this.udDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
		Log.v(TAG, "End Exit!!!");
	}
	
	protected void udResume(){
		Log.v(TAG, "------Resume--------");
		EfunPlatform.getInstance().onResume(activity);
		// Resume and pause mirror each other: the floating view is shown after onResume and hidden
		// before onPause.
		EfunPlatform.getInstance().showFloatingView();
	}
	
	protected void udPause(){
		Log.v(TAG, "------Pause--------");
		EfunPlatform.getInstance().hideFloatingView();
		EfunPlatform.getInstance().onPause();
	}
	
	protected void udDestroy(){
		Log.v(TAG, "------Destroy--------");
		EfunPlatform.getInstance().onDestory();
	}
	
	public void udShowAlert(String title, String msg, final int flag, final String btnTxt1, String btnTxt2){
		Dialog alertDialog;
		// btnTxt2 must not be null. A value of "no" gives a one-button dialog, and only there does
		// flag 1 make the button destroy the SDK and kill the process. Any other value labels a
		// second button, and neither button does more than log.
		if(btnTxt2.equals("no")){
			alertDialog = new AlertDialog.Builder(activity)
								.setTitle(title)
								.setMessage(msg)
			                    .setPositiveButton(btnTxt1, new DialogInterface.OnClickListener() {
			                        @Override
			                        public void onClick(DialogInterface dialog, int which) {
			                        	if(flag == 1){
			                        		EfunPlatform.getInstance().onDestory();
			                        		android.os.Process.killProcess(android.os.Process.myPid());
			                        	}
			                        }
			                    })
			                    .create();
		}else{
			alertDialog = new AlertDialog.Builder(activity)
			    				.setTitle(title)
								.setMessage(msg)
			                    .setPositiveButton(btnTxt1, new DialogInterface.OnClickListener() {
			                        @Override
			                        public void onClick(DialogInterface dialog, int which) {
			                        	
			                        }
			                    })
			                    .setNegativeButton(btnTxt2, new DialogInterface.OnClickListener() {
			                        @Override
			                        public void onClick(DialogInterface dialog, int which) {
			                            //close the dialog.
			                        	Log.i(TAG, "Alert取消! flag:"+flag);
			                        }
			                    })
			                    .create();
		}
		
		alertDialog.show();
	}
	
	public String udGetDeviceInfo(){
		Log.v(TAG, "Start GetDeviceInfo!!!");
		String manufacturer = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		
		// Joins maker and model with an underscore; for example, MANUFACTURER "Maker" and MODEL
		// "M1" give "Maker_M1".
		return manufacturer+"_"+model;
	}
	
	public void startMainActivity(Activity thisActivity){
		Log.v(TAG, "Start MainActivity!!!");
		endActivity = thisActivity;
		// Starts a fresh instance of the constructor activity's class, launched from the activity
		// passed in.
		Intent intent = new Intent(endActivity, activity.getClass());
		endActivity.startActivity(intent);
		Log.v(TAG, "MainActivity Complete!!!");
	}
}
