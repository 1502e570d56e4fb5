/*
 * Integer sign-up statuses: 0 while waiting for acceptance, 1 once accepted; getCode gives the
 * value to send.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Status of a sign-up (the status of signUpReadAll): waiting for acceptance, or accepted.
 */
public enum SignUpStatusEnum {
    WAITING_ACCEPT(0),
    ACCEPTED(1);

    private final int code;

    SignUpStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
