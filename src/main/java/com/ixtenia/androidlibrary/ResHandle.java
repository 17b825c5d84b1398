/*
 * Fills the static resource-id fields of the bundled R classes with the ids the host application
 * gives to the same resource names, so library code reading those fields gets the host's
 * resources. Each name is looked up once with Resources.getIdentifier against the activity's
 * package, and the result is stored. This must run before anything reads those fields, and
 * InitFunction calls it before it builds SDKWrapper. A name the host lacks is stored as 0, which
 * getIdentifier returns when nothing matches.
 */
package com.ixtenia.androidlibrary;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.talnora.cn.R;

public class ResHandle {
	/**
	 * Takes the activity from fContext for both the resources and the package name. Assigning to
	 * the R fields compiles only because those fields are not final.
	 */
	public static void setResourctID(FREContext fContext, String TAG) {
		Log.e("init resources","----------Start 资源赋值!!!----------");
	    
		// Resources come from the application context rather than from the activity. Resource ids
		// are the same across the whole package.
		Context context = fContext.getActivity().getApplicationContext();
		Resources resources = context.getResources();
		// 包名
		String packName = fContext.getActivity().getPackageName();
		// Logs the package at error level, like the start and end markers, which helps spot a
		// wrong package when ids come back as 0.
		Log.e("packName","----------packName:"+packName+"----------");
		
		// [0] start   class -- R.string
		R.string.efunAdsPreferredUrl= resources.getIdentifier("efunAdsPreferredUrl", "string",packName);
		// Each line repeats one pattern. The field name, the resource name and the type must all
		// match, or the field ends up as 0 or points at the wrong resource.
		R.string.efunAdsSpareUrl= resources.getIdentifier("efunAdsSpareUrl", "string",packName);
		R.string.efunAdvertisersName= resources.getIdentifier("efunAdvertisersName", "string",packName);
		R.string.efunAppKey= resources.getIdentifier("efunAppKey", "string",packName);
		R.string.efunAppPlatform= resources.getIdentifier("efunAppPlatform", "string",packName);
		R.string.efunGAListenerName= resources.getIdentifier("efunGAListenerName", "string",packName);
		R.string.efunGameCode = resources.getIdentifier("efunGameCode", "string", packName);
		R.string.efunGameShortName= resources.getIdentifier("efunGameShortName", "string",packName);
		R.string.efunLanguage= resources.getIdentifier("efunLanguage", "string",packName);
		
		R.string.efunLoginListenerName= resources.getIdentifier("efunLoginListenerName", "string",packName);
		R.string.efunLoginPreferredUrl= resources.getIdentifier("efunLoginPreferredUrl", "string",packName);
		R.string.efunLoginSpareUrl= resources.getIdentifier("efunLoginSpareUrl", "string",packName);
		R.string.efunPartner= resources.getIdentifier("efunPartner", "string",packName);
		R.string.efunPayPreferredUrl= resources.getIdentifier("efunPayPreferredUrl", "string",packName);
		R.string.efunPaySpareUrl= resources.getIdentifier("efunPaySpareUrl", "string",packName);
		R.string.efunPrefixName= resources.getIdentifier("efunPrefixName", "string",packName);
		R.string.efunS2SListenerName= resources.getIdentifier("efunS2SListenerName", "string",packName);
		
		// Order has no effect because each lookup is independent, so entries can be added or
		// removed anywhere.
		R.string.efunScreenOrientation= resources.getIdentifier("efunScreenOrientation", "string",packName);
		R.string.efun_pay_load = resources.getIdentifier("efun_pay_load", "string", packName);
		R.string.efun_protocol = resources.getIdentifier("efun_protocol", "string", packName);
		R.string.efun_protocol_notify= resources.getIdentifier("efun_protocol_notify", "string",packName);
		
		// If the host lacks one of these hint strings, its field stays 0, and loading a string
		// with id 0 throws Resources.NotFoundException.
		R.string.hint_account= resources.getIdentifier("hint_account", "string",packName);
		R.string.hint_bind_email= resources.getIdentifier("hint_bind_email", "string",packName);
		R.string.hint_cnew_password= resources.getIdentifier("hint_cnew_password", "string",packName);		
		R.string.hint_confirm_new_password= resources.getIdentifier("hint_confirm_new_password", "string",packName);
		R.string.hint_confirn_password= resources.getIdentifier("hint_confirn_password", "string",packName);
		R.string.hint_email= resources.getIdentifier("hint_email", "string",packName);
		R.string.hint_email_address= resources.getIdentifier("hint_email_address", "string",packName);
		R.string.hint_forget_email= resources.getIdentifier("hint_forget_email", "string",packName);
		R.string.hint_new_password= resources.getIdentifier("hint_new_password", "string",packName);
		R.string.hint_old_password= resources.getIdentifier("hint_old_password", "string",packName);
		R.string.hint_password= resources.getIdentifier("hint_password", "string",packName);
		
		// Names ending in _dl are looked up like the rest. Only the id is fetched here; no string
		// value is read or checked.
		R.string.mer_id_dl= resources.getIdentifier("mer_id_dl", "string",packName);
		R.string.notify_internet_time_out= resources.getIdentifier("notify_internet_time_out", "string",packName);
		R.string.progress_msg= resources.getIdentifier("progress_msg", "string",packName);
		R.string.server_id_dl= resources.getIdentifier("server_id_dl", "string",packName);	
		R.string.toast_empty_account= resources.getIdentifier("toast_empty_account", "string",packName);
		R.string.toast_empty_clause= resources.getIdentifier("toast_empty_clause", "string",packName);
		R.string.toast_empty_confirm_new_password= resources.getIdentifier("toast_empty_confirm_new_password", "string",packName);
		R.string.toast_empty_confirm_password= resources.getIdentifier("toast_empty_confirm_password", "string",packName);
		R.string.toast_empty_email= resources.getIdentifier("toast_empty_email", "string",packName);
		R.string.toast_empty_new_password= resources.getIdentifier("toast_empty_new_password", "string",packName);
		R.string.toast_empty_old_password= resources.getIdentifier("toast_empty_old_password", "string",packName);
		R.string.toast_empty_password= resources.getIdentifier("toast_empty_password", "string",packName);
		R.string.toast_frond_behind_password_different= resources.getIdentifier("toast_frond_behind_password_different", "string",packName);
		
		R.string.app_id_dl = resources.getIdentifier("app_id_dl", "string", packName);
		R.string.app_key_dl = resources.getIdentifier("app_key_dl", "string", packName);
		R.string.app_name = resources.getIdentifier("app_name", "string", packName);
		R.string.back_to_game = resources.getIdentifier("back_to_game", "string", packName);
		
		// [1] start   class -- R.style
		R.style.AppBaseTheme = resources.getIdentifier("AppBaseTheme", "style", packName);
		// Style ids use the same lookup with type style. The names must match the host's style
		// names exactly, including case.
		R.style.AppTheme = resources.getIdentifier("AppTheme", "style", packName);		

		// [3] start class  --R.drawable
		R.drawable.ic_launcher = resources.getIdentifier("ic_launcher", "drawable", packName);
		
		// Reaching this marker means every lookup ran, not that any id was found, because a miss
		// returns 0 without throwing.
		Log.e("setResourctID","-------End 资源赋值!!!-----");
	}
}
