/*
 * Keeps one UMVerifyHelper for the app, built with the application context and a single token
 * listener. That listener forwards to whichever OnTokenListener getLoginToken stored last. Support
 * checks answer synchronously and never touch the stored listener; token requests answer later
 * through it.
 */
package com.garbenor.kuaiji.sdk.umeng.fastlogin;

import android.app.Activity;

import com.garbenor.kuaiji.BaseApplication;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * One-key login with the phone's own number, through the carrier number verification SDK.
 */
public class OneKeyLoginUtil {
    private static final int TIMEOUT_MS = 5000;
    private static OneKeyLoginUtil instance;
    private final UMVerifyHelper helper;
    /**
     * Set by getLoginToken and read by the helper's callbacks. It is null until the first token
     * request, and answers that arrive while it is null are dropped.
     */
    private OnTokenListener tokenListener;

    public interface OnTokenListener {
        void onSuccess(String token);

        void onFailed(String reason);

        void onNotSupport();

        void onSupport();
    }

    private OneKeyLoginUtil() {
        helper = UMVerifyHelper.getInstance(BaseApplication.getContext(), new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                if (tokenListener != null) {
                    tokenListener.onSuccess(token);
                }
            }

            @Override
            public void onTokenFailed(String reason) {
                if (tokenListener != null) {
                    tokenListener.onFailed(reason);
                }
            }
        });
    }

    /**
     * Creation is synchronized, so two threads cannot build two helpers.
     */
    public static synchronized OneKeyLoginUtil getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginUtil();
        }
        return instance;
    }

    /**
     * Tells the listener whether this device and network can log in with one key.
     */
    public void supportOneKeyLogin(OnTokenListener listener) {
        if (helper.checkEnvAvailable()) {
            listener.onSupport();
        } else {
            listener.onNotSupport();
        }
    }

    /**
     * Prepares the carrier's login page so that getLoginToken answers sooner.
     */
    public void accelerateLoginPage() {
        // Shares TIMEOUT_MS with getLoginToken. No listener hears the outcome of this call.
        helper.accelerateLoginPage(TIMEOUT_MS);
    }

    /**
     * Asks the carrier for a login token of this phone's number; the answer goes to listener.
     */
    public void getLoginToken(Activity activity, OnTokenListener listener) {
        // The listener is stored before the request so the answer can find it. A second call
        // before the first answer replaces it, and the earlier caller then hears nothing.
        tokenListener = listener;
        helper.getLoginToken(activity, TIMEOUT_MS);
    }
}
