/*
 * String-payload reply; equals and hashCode cover code and msg too through callSuper.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of alipay: data is the signed Alipay order string.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAlipayResponse extends BaseResponse {
    private String data;
}
