package com.ixtenia.androidlibrary;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.talnora.cn.R;

/**
 * Sets the library's R fields at runtime to the ids the host app was built with, looking each
 * resource up by name. R must therefore have non-final fields.
 */
public class ResHandle {
	/**
	 * Must run before any code reads these R fields. InitFunction calls this before it creates
	 * SDKWrapper.
	 */
	public static void setResourctID(FREContext _context, String TAG) {
		Log.e("init resources","----------Start 资源赋值!!!----------");
	    
		Context context = _context.getActivity().getApplicationContext();
		Resources localResources = context.getResources();
		// 包名
		String packName = _context.getActivity().getPackageName();
		Log.e("packName","----------packName:"+packName+"----------");
		
		// [0] start   class -- R.string
		R.string.efunAdsPreferredUrl= localResources.getIdentifier("efunAdsPreferredUrl", "string",packName);
		R.string.efunAdsSpareUrl= localResources.getIdentifier("efunAdsSpareUrl", "string",packName);
		R.string.efunAdvertisersName= localResources.getIdentifier("efunAdvertisersName", "string",packName);
		R.string.efunAppKey= localResources.getIdentifier("efunAppKey", "string",packName);
		R.string.efunAppPlatform= localResources.getIdentifier("efunAppPlatform", "string",packName);
		R.string.efunGAListenerName= localResources.getIdentifier("efunGAListenerName", "string",packName);
		R.string.efunGameCode = localResources.getIdentifier("efunGameCode", "string", packName);
		R.string.efunGameShortName= localResources.getIdentifier("efunGameShortName", "string",packName);
		R.string.efunLanguage= localResources.getIdentifier("efunLanguage", "string",packName);
		
		R.string.efunLoginListenerName= localResources.getIdentifier("efunLoginListenerName", "string",packName);
		R.string.efunLoginPreferredUrl= localResources.getIdentifier("efunLoginPreferredUrl", "string",packName);
		R.string.efunLoginSpareUrl= localResources.getIdentifier("efunLoginSpareUrl", "string",packName);
		R.string.efunPartner= localResources.getIdentifier("efunPartner", "string",packName);
		R.string.efunPayPreferredUrl= localResources.getIdentifier("efunPayPreferredUrl", "string",packName);
		R.string.efunPaySpareUrl= localResources.getIdentifier("efunPaySpareUrl", "string",packName);
		R.string.efunPrefixName= localResources.getIdentifier("efunPrefixName", "string",packName);
		R.string.efunS2SListenerName= localResources.getIdentifier("efunS2SListenerName", "string",packName);
		
		R.string.efunScreenOrientation= localResources.getIdentifier("efunScreenOrientation", "string",packName);
		R.string.efun_pay_load = localResources.getIdentifier("efun_pay_load", "string", packName);
		R.string.efun_protocol = localResources.getIdentifier("efun_protocol", "string", packName);
		R.string.efun_protocol_notify= localResources.getIdentifier("efun_protocol_notify", "string",packName);
		
		// Each name is looked up exactly as written, spelling included, and must match the host's
		// resource name.
		R.string.hint_account= localResources.getIdentifier("hint_account", "string",packName);
		R.string.hint_bind_email= localResources.getIdentifier("hint_bind_email", "string",packName);
		R.string.hint_cnew_password= localResources.getIdentifier("hint_cnew_password", "string",packName);		
		R.string.hint_confirm_new_password= localResources.getIdentifier("hint_confirm_new_password", "string",packName);
		R.string.hint_confirn_password= localResources.getIdentifier("hint_confirn_password", "string",packName);
		R.string.hint_email= localResources.getIdentifier("hint_email", "string",packName);
		R.string.hint_email_address= localResources.getIdentifier("hint_email_address", "string",packName);
		R.string.hint_forget_email= localResources.getIdentifier("hint_forget_email", "string",packName);
		R.string.hint_new_password= localResources.getIdentifier("hint_new_password", "string",packName);
		R.string.hint_old_password= localResources.getIdentifier("hint_old_password", "string",packName);
		R.string.hint_password= localResources.getIdentifier("hint_password", "string",packName);
		
		R.string.mer_id_dl= localResources.getIdentifier("mer_id_dl", "string",packName);
		R.string.notify_internet_time_out= localResources.getIdentifier("notify_internet_time_out", "string",packName);
		R.string.progress_msg= localResources.getIdentifier("progress_msg", "string",packName);
		R.string.server_id_dl= localResources.getIdentifier("server_id_dl", "string",packName);	
		R.string.toast_empty_account= localResources.getIdentifier("toast_empty_account", "string",packName);
		R.string.toast_empty_clause= localResources.getIdentifier("toast_empty_clause", "string",packName);
		R.string.toast_empty_confirm_new_password= localResources.getIdentifier("toast_empty_confirm_new_password", "string",packName);
		R.string.toast_empty_confirm_password= localResources.getIdentifier("toast_empty_confirm_password", "string",packName);
		R.string.toast_empty_email= localResources.getIdentifier("toast_empty_email", "string",packName);
		R.string.toast_empty_new_password= localResources.getIdentifier("toast_empty_new_password", "string",packName);
		R.string.toast_empty_old_password= localResources.getIdentifier("toast_empty_old_password", "string",packName);
		R.string.toast_empty_password= localResources.getIdentifier("toast_empty_password", "string",packName);
		R.string.toast_frond_behind_password_different= localResources.getIdentifier("toast_frond_behind_password_different", "string",packName);
		
		R.string.app_id_dl = localResources.getIdentifier("app_id_dl", "string", packName);
		R.string.app_key_dl = localResources.getIdentifier("app_key_dl", "string", packName);
		R.string.app_name = localResources.getIdentifier("app_name", "string", packName);
		R.string.back_to_game = localResources.getIdentifier("back_to_game", "string", packName);
		
		// [1] start   class -- R.style
		R.style.AppBaseTheme = localResources.getIdentifier("AppBaseTheme", "style", packName);
		R.style.AppTheme = localResources.getIdentifier("AppTheme", "style", packName);		

		// [3] start class  --R.drawable
		R.drawable.ic_launcher = localResources.getIdentifier("ic_launcher", "drawable", packName);
		
		Log.e("setResourctID","-------End 资源赋值!!!-----");
	}
}
