// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize). The real one takes the
// results of the apps a share launched; the stand-in launches none, so there is nothing to take.
// Sign-in (getPlatformInfo) is refused: there is no WeChat app here. Only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Entry for activity results of a share, and for sign-in with a platform's account.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Asks the platform's app for the user's profile; here the answer is always an error.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(platform, 0, new IllegalStateException("未安装" + platform + "客户端")));
    }
}
