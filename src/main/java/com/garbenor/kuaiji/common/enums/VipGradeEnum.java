package com.garbenor.kuaiji.common.enums;

/**
 * VIP grades (vipGrade, vipLimit): none, three gold grades and three diamond grades, each with
 * the title shown for it.
 */
public enum VipGradeEnum {
    NOT_VIP(0, "非会员"),
    GOLD_1(1, "黄金会员Ⅰ"),
    GOLD_2(2, "黄金会员Ⅱ"),
    GOLD_3(3, "黄金会员Ⅲ"),
    DIAMOND_1(4, "钻石会员Ⅰ"),
    DIAMOND_2(5, "钻石会员Ⅱ"),
    DIAMOND_3(6, "钻石会员Ⅲ");

    private final int code;
    private final String desc;

    VipGradeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Never returns null: a null or unknown code gives NOT_VIP.
     */
    public static VipGradeEnum getByCode(Integer code) {
        // Null is checked first because grade.code == code unboxes code; e.g. 5 gives DIAMOND_2
        // (钻石会员Ⅱ), while null or 7 give NOT_VIP.
        if (code != null) {
            for (VipGradeEnum grade : VipGradeEnum.values()) {
                if (grade.code == code) {
                    return grade;
                }
            }
        }
        return NOT_VIP;
    }
}
