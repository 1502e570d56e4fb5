/*
 * Integer codes for choosing the verification channel: 0 for a text message, 1 for a voice call.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * How the login verification code is delivered (verifycodeType of getVerify): text message or
 * voice call.
 */
public enum SMSTypeEnum {
    SMS_NORMAL(0),
    SMS_VOICE(1);

    private final int code;

    SMSTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
