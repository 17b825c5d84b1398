// Stand-in for the platform's login library (com.talnora.platform.login), which no registry serves.
package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

public interface OnEfunLoginListener {
	void onFinishLoginProcess(LoginParameters params);
}
