/*
 * Pay order fields with Lombok accessors, all strings, handed on unchanged.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * A WeChat Pay order as the server prepared it, handed field by field to the pay SDK.
 */
@Data
public class PayResponse {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packAge;
    private String nonceStr;
    private String timeStamp;
    private String paySign;
}
