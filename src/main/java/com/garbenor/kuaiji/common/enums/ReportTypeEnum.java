/*
 * Pairs each report type code with the label shown for it; codes 1 to 5 are reasons for reporting
 * a user, and 6 is requirement feedback rather than a complaint.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Type of a report (the type of addReport): the reason a user is reported for, or a requirement
 * the user submits.
 */
public enum ReportTypeEnum {
    PORN(1, "色情低俗"),
    HARASS(2, "骚扰辱骂"),
    FRAUD(3, "诈骗钱财"),
    FAKE_INFO(4, "虚假资料"),
    OTHER(5, "其他"),
    REQUIREMENT_GATHERING(6, "需求反馈");

    private final int code;
    private final String desc;

    ReportTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
