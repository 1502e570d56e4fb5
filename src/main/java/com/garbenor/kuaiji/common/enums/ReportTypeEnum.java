package com.garbenor.kuaiji.common.enums;

/**
 * Type of a report (the type of addReport): a report about a user, or a requirement the user
 * submits.
 */
public enum ReportTypeEnum {
    REPORT_USER(1),
    REQUIREMENT_GATHERING(2);

    private final int code;

    ReportTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
