/*
 * Only one role, SHADOW_LOVER with code 1, has a constant here.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * A user's current role (UserInfo.currentRole).
 */
public enum UserRoleEnum {
    SHADOW_LOVER(1);

    private final int code;

    UserRoleEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
