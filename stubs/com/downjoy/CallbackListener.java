// Stand-in for the Downjoy sign-in and billing SDK (com.downjoy), which no registry serves:
// the answers Downjoy gives; each does nothing unless overridden.
package com.downjoy;

import android.os.Bundle;

public class CallbackListener {

	public void onLoginSuccess(Bundle bundle) {
	}

	public void onLoginError(DownjoyError error) {
	}

	public void onError(Error error) {
	}

	public void onLogoutSuccess() {
	}

	public void onLogoutError(DownjoyError error) {
	}

	public void onMemberCenterBack() {
	}

	public void onMemberCenterError(DownjoyError error) {
	}

	public void onSwitchAccountAndRestart() {
	}

	public void onPaymentSuccess(String entryKey) {
	}

	public void onPaymentError(DownjoyError error, String orderInfo) {
	}

	public void onInfoSuccess(Bundle bundle) {
	}

	public void onInfoError(DownjoyError error) {
	}
}
