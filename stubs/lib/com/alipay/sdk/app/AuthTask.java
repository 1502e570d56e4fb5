// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app). There is no Alipay app here: every
// authorization answers "cancelled by the user" (resultStatus 6001) with no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Authorizes one signed auth info string. authV2 blocks like the real call, so callers run it off
 * the main thread.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * @return resultStatus, result and memo of the authorization.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
