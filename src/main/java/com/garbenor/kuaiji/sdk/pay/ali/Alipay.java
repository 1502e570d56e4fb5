/*
 * Runs the blocking PayTask.payV2 call on the network executor, then switches to the main executor
 * to report the result. A resultStatus equal to PAY_SUCCESS goes to onSuccess with the "result"
 * string as the order. Anything else goes to onFailure with "memo".
 */
package com.garbenor.kuaiji.sdk.pay.ali;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.sdk.pay.inte.RechargeResultListener;

import java.util.Map;

/**
 * 支付宝支付：把服务端签好的订单串交给支付宝，结果回到主线程。
 */
public class Alipay {
    private static final Alipay INSTANCE = new Alipay();
    /** 支付成功 */
    private static final String PAY_SUCCESS = "9000";

    public static Alipay getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String orderStr, RechargeResultListener listener) {
        // payV2 blocks, so it runs off the main thread. Only the listener calls are moved back to
        // it.
        AppExecutorsUtil.getInstance().networkIO().execute(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderStr, true);
            AppExecutorsUtil.getInstance().mainThread().execute(() -> {
                if (PAY_SUCCESS.equals(result.get("resultStatus"))) {
                    listener.onSuccess("alipay", result.get("result"));
                } else {
                    listener.onFailure(result.get("memo"));
                }
            });
        });
    }
}
