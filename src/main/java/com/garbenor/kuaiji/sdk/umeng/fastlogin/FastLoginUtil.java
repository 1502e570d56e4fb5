/*
 * Wraps two sign-in SDKs of different shapes. WeChat answers asynchronously through a
 * FastLoginResult, while Alipay returns its parsed AlipayAuthResult directly to the calling
 * thread.
 */
package com.garbenor.kuaiji.sdk.umeng.fastlogin;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in: WeChat through the Umeng sign-in API, Alipay through the Alipay SDK.
 */
public class FastLoginUtil {

    /**
     * Asks WeChat for the user's profile; a failure is also shown as a toast.
     */
    public static void WXLogin(Activity activity, FastLoginResult<WxUserInfo> result) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The Umeng data map is turned into JSON and read back as WxUserInfo, so its
                // entries land on the fields with matching names.
                result.onSuccess(JsonUtil.fromJson(JsonUtil.toJson(data), WxUserInfo.class));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Only errors show a toast; a cancel reaches the caller silently.
                ToastUtil.toastShortMessage("微信授权失败");
                result.onError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                result.onCancel();
            }
        });
    }

    /**
     * Runs the Alipay authorization for the signed auth info; blocks, so call it off the main thread.
     */
    public static AlipayAuthResult AlipayLogin(Activity activity, String authInfo) {
        // The raw map from authV2 is parsed before it is returned, so callers read authCode and
        // resultStatus instead of map keys.
        return new AlipayAuthResult(new AuthTask(activity).authV2(authInfo, true));
    }
}
