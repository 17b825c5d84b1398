// Stand-in for the platform's ad library (com.talnora.ads), an ad service that is not rebuilt.
// It does no ad work; it only keeps the advertiser and partner names in Efun.db, where the login
// reads them back.
package com.talnora.ads.call;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;

public class EfunAdsPlatform {

	public static void initEfunAdsWithPartner(Context context, String advertisersName, String partnerName) {
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "ADS_ADVERTISERS_NAME", advertisersName);
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "ADS_PARTNER_NAME", partnerName);
		EfunLogUtil.logI("ads init: " + advertisersName + "|" + partnerName);
	}
}
