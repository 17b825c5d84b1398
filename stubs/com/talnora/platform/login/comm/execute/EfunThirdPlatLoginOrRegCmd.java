// Stand-in for the platform's login library (com.talnora.platform.login), which no registry serves:
// logs a third-party member in (or registers it) at the login server named by the efunLoginPreferredUrl
// setting, falling back to efunLoginSpareUrl.
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EfunThirdPlatLoginOrRegCmd extends EfunCommand {
	public static final String LOGIN_PAGE = "thirdPlatLoginOrReg.shtml";
	private final Context context;
	private final List<NameValuePair> params = new ArrayList<NameValuePair>();
	private String language;

	public EfunThirdPlatLoginOrRegCmd(Context context, String thirdPlateId, String advertisersName,
			String partnerName, String platForm, String thirdPlate) {
		this.context = context;
		params.add(new BasicNameValuePair("thirdPlateId", thirdPlateId));
		params.add(new BasicNameValuePair("advertiser", advertisersName));
		params.add(new BasicNameValuePair("partner", partnerName));
		params.add(new BasicNameValuePair("platform", platForm));
		params.add(new BasicNameValuePair("thirdPlate", thirdPlate));
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	public void execute() {
		List<NameValuePair> form = new ArrayList<NameValuePair>(params);
		form.add(new BasicNameValuePair("language", language));
		String response = EfunHttpUtil.efunExecutePostRequest(
				EfunResourceUtil.findStringByName(context, "efunLoginPreferredUrl") + LOGIN_PAGE, form);
		String spare = EfunResourceUtil.findStringByName(context, "efunLoginSpareUrl");
		if (EfunStringUtil.isEmpty(response) && EfunStringUtil.isNotEmpty(spare)) {
			response = EfunHttpUtil.efunExecutePostRequest(spare + LOGIN_PAGE, form);
		}
		setResponse(response);
	}
}
