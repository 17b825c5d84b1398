// Stand-in for the Downjoy sign-in and billing SDK (com.downjoy), which no registry serves:
// an error answer, a code and a message.
package com.downjoy;

public class DownjoyError {
	private final int code;
	private final String message;

	public DownjoyError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getMErrorCode() {
		return code;
	}

	public String getMErrorMessage() {
		return message;
	}
}
