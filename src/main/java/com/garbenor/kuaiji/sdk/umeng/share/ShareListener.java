/*
 * ShareUtil raises onFailed only for a missing entry; the SDK outcomes use the other four methods.
 */
package com.garbenor.kuaiji.sdk.umeng.share;

/**
 * The outcome of a share started by ShareUtil.
 */
public interface ShareListener {
    void onStart();

    void onSuccess();

    void onFailed();

    void onCancel();

    void onError(Throwable throwable);
}
