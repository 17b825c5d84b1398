// Stand-in for the Adobe AIR runtime (com.adobe.fre), the host that loads this extension; it is
// not rebuilt. Holds one value passed between ActionScript and Java.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public String getAsString() throws FREWrongThreadException {
		return (String) value;
	}

	public boolean getAsBool() throws FREWrongThreadException {
		return (Boolean) value;
	}

	public int getAsInt() throws FREWrongThreadException {
		return ((Number) value).intValue();
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
