/*
 * Maps the hasCertificate codes 0 to 3 to constants.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * A user's certification (hasCertificate): none, fast, normal, or granted by an administrator.
 */
public enum CertTypeEnum {
    NOT(0),
    FAST(1),
    NORMAL(2),
    ADMIN(3);

    private final int code;

    CertTypeEnum(int code) {
        this.code = code;
    }

    /**
     * Never returns null: a null or unknown code gives NOT.
     */
    public static CertTypeEnum getByCode(Integer code) {
        // Null is checked first because type.code == code unboxes code; e.g. null or 9 give NOT,
        // and 2 gives NORMAL.
        if (code != null) {
            for (CertTypeEnum type : CertTypeEnum.values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return NOT;
    }
}
