/*
 * Only one status, waiting for acceptance with code 0, has a constant here.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Status of a red bag (Redbag.status).
 */
public enum RedbagStatusEnum {
    WAITINT_ACCEPT(0);

    private final int code;

    RedbagStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
