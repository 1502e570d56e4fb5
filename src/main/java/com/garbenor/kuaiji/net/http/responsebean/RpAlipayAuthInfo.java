/*
 * Reply class with a plain string payload; Lombok generates accessors, and callSuper brings code
 * and msg into equality.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of getAlipayAuthInfo: data is the Alipay sign-in info string.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAlipayAuthInfo extends BaseResponse {
    private String data;
}
