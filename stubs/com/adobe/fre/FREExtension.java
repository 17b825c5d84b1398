// Stand-in for the Adobe AIR runtime (com.adobe.fre), the host that loads this extension; it is
// not rebuilt. The initializer class the extension descriptor names.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
