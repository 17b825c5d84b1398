/*
 * Declares the hooks a subclass implements to record account events. These cover the actions
 * themselves (login, register, password and binding), entry to each account page, counts per login
 * or register channel, page resume and pause, and sharing. Each hook takes the Context, and a few
 * add a result, share type or share way string.
 */
package com.talnora.cn.control;

import android.content.Context;

public abstract class MtaQQManager {
    public abstract void moreFeatures(Context context);

    public abstract void login(Context context);

    public abstract void register(Context context);

    public abstract void findPsw(Context context);

    public abstract void freeRegister(Context context);

    public abstract void bindAccount(Context context);

    public abstract void bindEmail(Context context);

    public abstract void resetPsw(Context context);

    /**
     * loginCounts and registerCounts receive the outcome as a string, while the per-channel count
     * hooks below receive nothing besides the Context.
     */
    public abstract void loginCounts(Context context, String result);

    public abstract void registerCounts(Context context, String result);

    public abstract void shareCount(Context context, String shareType);

    public abstract void enterBindAccountPage(Context context);

    public abstract void enterBindEmailPage(Context context);

    public abstract void enterFindPswPage(Context context);

    public abstract void enterResetPswPage(Context context);

    /**
     * One hook per login channel and, further down, one per register channel, each taking only the
     * Context.
     */
    public abstract void loginEfunCounts(Context context);

    public abstract void loginMacCounts(Context context);

    public abstract void loginQQCounts(Context context);

    public abstract void loginSinaWeiboCounts(Context context);

    public abstract void registerEfunCounts(Context context);

    public abstract void registerMacCounts(Context context);

    public abstract void registerQQCounts(Context context);

    public abstract void registerSinaWeiboCounts(Context context);

    public abstract void onPageResume(Context context);

    public abstract void onPagePause(Context context);

    public abstract void shareResult(Context context, String shareWay,
                                     boolean isCallBack);
}
