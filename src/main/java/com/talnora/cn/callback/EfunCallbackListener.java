/*
 * Base class for a callback with a single no-argument hook that subclasses fill in.
 */
package com.talnora.cn.callback;

/**
 * 回调处理
 */
public abstract class EfunCallbackListener {
    
    /**
     * Carries no arguments or result, so any data must come from the subclass itself.
     */
    public abstract void onBack();
}
