/*
 * Reply wrapping one PayResponse object directly, where RpAlipayResponse carries a plain string
 * instead.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PayResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of wechatPay: data is the prepared WeChat Pay order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpWechatPayResponse extends BaseResponse {
    private PayResponse data;
}
