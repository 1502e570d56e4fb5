/*
 * FastLoginUtil.WXLogin fills this from the three Umeng sign-in callbacks.
 */
package com.garbenor.kuaiji.sdk.umeng.fastlogin;

/**
 * Outcome of a third-party sign-in, delivered on the main thread.
 */
public interface FastLoginResult<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(Throwable e);
}
