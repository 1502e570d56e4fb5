// Stand-in for the Alipay payment SDK's PayTask (com.alipay.sdk.app). There is no Alipay service
// here: every payment answers "cancelled by the user" (resultStatus 6001), unless a test has set
// answerPaidForTest, in which case it answers "paid" (resultStatus 9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays one order string. payV2 blocks like the real call, so callers run it off the main thread.
 */
public class PayTask {
    /** Only a test sets this; then every payment answers paid. */
    public static boolean answerPaidForTest = false;

    public PayTask(Activity activity) {
    }

    /**
     * @return resultStatus, result and memo of the payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
