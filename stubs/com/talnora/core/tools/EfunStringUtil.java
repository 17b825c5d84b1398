// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// the string checks its callers use.
package com.talnora.core.tools;

public class EfunStringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
