/*
 * Only the gold-service sign-up type, code 1, has a constant here.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Type of a sign-up (SignUp.signUpType).
 */
public enum SignUpTypeEnum {
    GOLDSERVICE(1);

    private final int code;

    SignUpTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
