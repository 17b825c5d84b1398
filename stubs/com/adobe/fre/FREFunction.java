// Stand-in for the Adobe AIR runtime (com.adobe.fre), the host that loads this extension; it is
// not rebuilt. A function the ActionScript side calls by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
