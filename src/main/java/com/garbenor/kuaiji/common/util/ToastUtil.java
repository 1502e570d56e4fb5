/*
 * Shows styled toasts from any thread by posting to the UI thread through BackgroundTasks. The
 * long and short methods differ only in duration; each builds a white-text TextView on a themed
 * background, offsets it from the top or bottom edge, and shows it. A single static toast is
 * cancelled before a new one is made, so a newer message replaces an older one instead of queuing.
 * Empty messages and the token-expired response message are dropped before anything is posted.
 */
package com.garbenor.kuaiji.common.util;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.garbenor.kuaiji.common.R;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;

public class ToastUtil {

    /**
     * Last shown toast, read and replaced only inside the runnables posted to the UI thread.
     */
    private static Toast mToast;

    public static final void toastLongMessage(final String message) {
        toastLongMessage(message, Gravity.BOTTOM);
    }

    public static final void toastLongMessageTop(final String message) {
        toastLongMessage(message, Gravity.TOP);
    }

    public static final void toastLongMessage(final String message, final int gravity) {
        if (!filterNotToastMessage(message)) {
            return;
        }
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling the previous toast first keeps only one on screen, so rapid calls
                // show the latest message.
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
                mToast = Toast.makeText(RuntimeData.getInstance().getContext(), message, Toast.LENGTH_LONG);
                TextView toastView = new TextView(RuntimeData.getInstance().getContext());
                toastView.setBackgroundResource(R.drawable.primary_color_middel_conner_background);
                toastView.setTextColor(Color.WHITE);
                toastView.setText(message);
                // These padding values are in pixels, not dp.
                toastView.setPadding(40, 20, 40, 20);
                // The vertical offset is 150 dp for Gravity.TOP and 20 dp for any other gravity,
                // converted to pixels for the current screen density.
                mToast.setGravity(gravity, 0,
                        DensityUtils.dp2px(RuntimeData.getInstance().getContext(),
                                gravity == Gravity.TOP ? 150f : 20f));
                mToast.setView(toastView);
                mToast.show();
            }
        });

    }

    public static void noMoreData() {
        toastShortMessage("没有更多数据", Gravity.BOTTOM);
    }

    public static final void toastShortMessage(final String message) {
        toastShortMessage(message, Gravity.BOTTOM);
    }

    public static final void toastShortMessageTop(final String message) {
        toastShortMessage(message, Gravity.TOP);
    }

    public static final void toastShortMessage(final String message, final int gravity) {
        if (!filterNotToastMessage(message)) {
            return;
        }
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
                mToast = Toast.makeText(RuntimeData.getInstance().getContext(), message, Toast.LENGTH_SHORT);
                TextView toastView = new TextView(RuntimeData.getInstance().getContext());
                toastView.setBackgroundResource(R.drawable.primary_color_middel_conner_background);
                toastView.setTextColor(Color.WHITE);
                toastView.setText(message);
                toastView.setPadding(40, 20, 40, 20);
                mToast.setGravity(gravity, 0,
                        DensityUtils.dp2px(RuntimeData.getInstance().getContext(),
                                gravity == Gravity.TOP ? 150f : 20f));
                mToast.setView(toastView);
                mToast.show();
            }
        });
    }

    /**
     * Returns true when the message should be shown; false for the empty string or the exact
     * token-expired message from ResponseExceptionEnum.
     */
    private static boolean filterNotToastMessage(String message) {
        if ("".equals(message)
                || ResponseExceptionEnum.TOKEN_EXPEIRED_REQUEST.getMsg().equals(message)) {
            return false;
        }
        return true;
    }
}
