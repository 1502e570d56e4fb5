/*
 * Two stateless static pass-throughs to MobclickAgent. Calling init before userLogin is left to
 * the callers.
 */
package com.garbenor.kuaiji.sdk.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's entry to Umeng analytics: started once the user has agreed to the terms, and told
 * which user is logged in so that later events count for that user.
 */
public class UMengSDK {

    public static void init(Context context) {
        MobclickAgent.init(context);
    }

    public static void userLogin(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }
}
