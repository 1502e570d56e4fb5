/*
 * Keeps the latest token in one static field, which freshToken replaces after a successful
 * synchronous getToken call that sends device and user details; getToken reads that field from any
 * thread.
 */
package com.garbenor.kuaiji.net.util;

import android.os.Build;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.RpToken;

import retrofit2.Response;

/**
 * Holds the backend token. freshToken asks for a new one for the given user (null: a token with
 * no user) and blocks until the answer, so it runs off the main thread.
 */
public class TokenUtil {
    /**
     * volatile so that a write made on the background thread is seen by readers on other threads;
     * null until the first success.
     */
    private static volatile String token;

    public static String getToken() {
        return token;
    }

    /**
     * @return whether a new token was received and stored.
     */
    public static boolean freshToken(UserInfo user) {
        try {
            // Sends an empty first argument, an OS string made of Android plus the release, the
            // maker and model, the user id or null, and the stored share-install info.
            Response<RpToken> response = RetrofitManager.getInstance().getServer().getToken(
                    "", "Android " + Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL,
                    user == null ? null : user.getId(), SpConfig.getInstance().getShareInstallInfo()).execute();
            RpToken body = response.body();
            // Any of these failures returns false and leaves the previous token in place.
            if (body == null || body.getCode() != 0 || body.getData() == null) {
                return false;
            }
            token = body.getData();
            return true;
        } catch (Exception e) {
            // Exceptions from the call are logged and reported as false, again keeping the old
            // token.
            LogUtil.e("TokenUtil", "freshToken failed: " + e);
            return false;
        }
    }
}
