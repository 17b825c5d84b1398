// Stand-in for the Adobe AIR runtime (com.adobe.air), the host; it is not rebuilt.
package com.adobe.air;

import android.content.Intent;

public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
