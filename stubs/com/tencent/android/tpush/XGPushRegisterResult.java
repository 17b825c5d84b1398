// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which no registry serves:
// a result the push service hands to XGPushBaseReceiver; the stand-in sends none.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
