package com.ixtenia.androidlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer, named in extension.xml: the AIR runtime creates it and asks it for
 * the context.
 */
public class UDExtension implements FREExtension {
	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		return new UDContext();
	}

	@Override
	public void dispose() {
	}
}
