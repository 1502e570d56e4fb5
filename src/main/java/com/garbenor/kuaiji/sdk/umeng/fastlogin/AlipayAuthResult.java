/*
 * Splits the raw Alipay auth map into getters: two values are copied as they are, and three are
 * parsed out of the "result" string.
 */
package com.garbenor.kuaiji.sdk.umeng.fastlogin;

import java.util.Map;

import lombok.Getter;

/**
 * Result of an Alipay authorization: resultStatus and memo of the call, and from its result string
 * ("key=value&...") the result_code, auth_code and alipay_open_id.
 */
@Getter
public class AlipayAuthResult {
    private final String resultStatus;
    private final String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AlipayAuthResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        // A null result leaves the three parsed fields null. Each pair splits at its first '=', so
        // "auth_code=a=b" gives "a=b" and a bare "auth_code" gives "". Unknown keys are ignored,
        // and a repeated key keeps its last value.
        for (String pair : result == null ? new String[0] : result.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            if ("result_code".equals(kv[0])) {
                resultCode = value;
            } else if ("auth_code".equals(kv[0])) {
                authCode = value;
            } else if ("alipay_open_id".equals(kv[0])) {
                alipayOpenId = value;
            }
        }
    }
}
