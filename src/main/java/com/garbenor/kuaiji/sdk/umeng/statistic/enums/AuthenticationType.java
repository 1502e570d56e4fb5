/*
 * Maps an integer certification code to a constant whose name is the value uploaded.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * A user's certification as reported by UserActiveEvent, from the hasCertificate code.
 */
public enum AuthenticationType {
    NOT(0),
    FAST(1),
    NORMAL(2),
    ADMIN(3);

    private final int code;

    AuthenticationType(int code) {
        this.code = code;
    }

    /**
     * Never returns null: a null or unknown code gives NOT.
     */
    public static AuthenticationType getByCode(Integer code) {
        // Null is tested before the loop unboxes code for ==. getByCode(2) gives NORMAL, while
        // getByCode(null) or getByCode(7) gives NOT.
        if (code != null) {
            for (AuthenticationType type : AuthenticationType.values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return NOT;
    }
}
