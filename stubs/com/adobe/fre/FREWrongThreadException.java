// Stand-in for the Adobe AIR runtime (com.adobe.fre), the host that loads this extension; it is
// not rebuilt. Thrown by the runtime when an FREObject is used off the thread that called in.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
	private static final long serialVersionUID = 1L;

	public FREWrongThreadException() {
	}
}
