/*
 * Pairs each stored gender code with its display text, and getByValue turns a server value that
 * may be null into a constant.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * 性别. The code is the gender value the server stores (UserInfo.gender, UserInfoOpen.gender...);
 * 0 is a user who has not chosen one yet.
 */
public enum GenderEnum {
    UNKNWON(0, "未知"),
    BOY(1, "男"),
    GIRL(2, "女");

    private final int code;
    private final String message;

    GenderEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Never returns null: a null or unknown value gives UNKNWON.
     */
    public static GenderEnum getByValue(Integer value) {
        // Null is checked before the loop because gender.getCode() == value unboxes value; e.g.
        // null or 5 give UNKNWON, and 2 gives GIRL.
        if (value != null) {
            for (GenderEnum gender : GenderEnum.values()) {
                if (gender.getCode() == value) {
                    return gender;
                }
            }
        }
        return UNKNWON;
    }
}
