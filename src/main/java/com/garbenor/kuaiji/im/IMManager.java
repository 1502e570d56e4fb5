/*
 * Static wrappers over the IM SDK's login and logout. They adapt its V2TIMCallback to the UI kit's
 * IUIKitCallBack and tag every error with this class's module name. login also stores the
 * application context in a static field before calling the SDK.
 */
package com.garbenor.kuaiji.im;

import android.content.Context;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Logs the user in to and out of the IM service. The results come back on the main thread.
 */
public class IMManager {
    private static final String MODULE = "IMManager";

    /**
     * The application context, set on login; the custom message controllers inflate with it.
     */
    public static Context context;

    public static void login(String id, String sig, final IUIKitCallBack callBack) {
        // The context is stored before the SDK call, so it is set even when the login fails.
        // logout never clears it.
        context = RuntimeData.getInstance().getContext();
        V2TIMManager.getInstance().login(id, sig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The SDK's success carries no data, so null is passed on.
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                // The SDK's error code and description pass through unchanged, tagged with MODULE.
                callBack.onError(MODULE, code, desc);
            }
        });
    }

    public static void logout(final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }
}
