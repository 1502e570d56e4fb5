// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): toast helper of the UI kit.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garbenor.kuaiji.common.constant.RuntimeData;

public class ToastUtil {

    /**
     * Shows message as a long toast on the main thread.
     */
    public static void toastLongMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RuntimeData.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
