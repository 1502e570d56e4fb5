/*
 * TokenUtil.freshToken stores data only when the reply's code is 0 and data is non-null.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of getToken: data is the token that RetrofitManager sends on every later call.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpToken extends BaseResponse {
    private String data;
}
