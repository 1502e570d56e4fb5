// Stand-in for the Umeng number verification SDK's UMVerifyHelper (com.umeng.umverify), the carrier
// one-key login. There is no SIM card or carrier network here: the environment check answers
// unavailable and every token request fails.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * Asks the carrier for a login token of the phone's own number.
 */
public class UMVerifyHelper {
    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    /**
     * Whether one-key login can work on this device and network.
     */
    public boolean checkEnvAvailable() {
        return false;
    }

    /**
     * Does nothing, where the SDK fetches the carrier's login page data ahead of getLoginToken.
     */
    public void accelerateLoginPage(int timeoutMs) {
    }

    public void getLoginToken(Context context, int timeoutMs) {
        listener.onTokenFailed("无SIM卡，无法使用一键登录");
    }
}
