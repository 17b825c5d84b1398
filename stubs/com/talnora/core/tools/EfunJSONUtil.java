// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// a server reply is taken as valid when it carries a code.
package com.talnora.core.tools;

import org.json.JSONObject;

public class EfunJSONUtil {

	public static boolean efunVerificationRequest(JSONObject reply) {
		return reply != null && EfunStringUtil.isNotEmpty(reply.optString("code", ""));
	}
}
