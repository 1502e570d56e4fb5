// Stand-in for the Umeng number verification SDK's UMTokenResultListener
// (com.umeng.umverify.listener): the answer to a one-key login token request.
package com.umeng.umverify.listener;

/**
 * Receives the carrier's login token, or why there is none.
 */
public interface UMTokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String reason);
}
