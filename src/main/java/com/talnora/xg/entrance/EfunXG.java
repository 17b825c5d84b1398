/*
 * Keeps one lazily created push helper. Its init turns on push SDK debug output, registers the
 * device for push with the application context, and then passes the activity to
 * EfunPushUtil.pushDialog. The registration callbacks only log the flag or error code together
 * with the returned token.
 */
package com.talnora.xg.entrance;

import android.app.Activity;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.xg.util.EfunPushUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class EfunXG {
    private static EfunXG efunXG;

    public static synchronized EfunXG getInstance() {

        if (efunXG == null) {
            efunXG = new EfunXG();
        }
        return efunXG;
    }

    public void init(Activity act) {
        EfunLogUtil.logI("xg init");
        XGPushConfig.enableDebug(act, true);
        // 注册应用
        XGPushManager.registerPush(act.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                EfunLogUtil.logI("code:" + flag + "+++ register push sucess. token:" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                EfunLogUtil.logI("code:" + errCode + "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:" + msg);
            }
        });
        
        // Runs right after registerPush is called, without waiting for either callback.
        EfunPushUtil.pushDialog(act);
    }

}
