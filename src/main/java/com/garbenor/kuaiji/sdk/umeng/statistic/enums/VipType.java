/*
 * Maps an integer vipGrade code from 0 to 6 to a constant whose name is the value uploaded.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * A user's VIP grade as reported by UserActiveEvent, from the vipGrade code.
 */
public enum VipType {
    NOT_VIP(0),
    GOLD_1(1),
    GOLD_2(2),
    GOLD_3(3),
    DIAMOND_1(4),
    DIAMOND_2(5),
    DIAMOND_3(6);

    private final int code;

    VipType(int code) {
        this.code = code;
    }

    /**
     * Never returns null: a null or unknown code gives NOT_VIP.
     */
    public static VipType getByCode(Integer code) {
        // Null is checked before unboxing. getByCode(4) gives DIAMOND_1, while getByCode(null) or
        // getByCode(9) gives NOT_VIP.
        if (code != null) {
            for (VipType type : VipType.values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return NOT_VIP;
    }
}
