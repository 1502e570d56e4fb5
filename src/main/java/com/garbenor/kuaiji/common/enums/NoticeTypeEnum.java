/*
 * Gives the notice list filter its integer code: ALL sends 0, INCOME sends 1.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Type filter of the notice list: all notices, or income notices only.
 */
public enum NoticeTypeEnum {
    ALL(0),
    INCOME(1);

    private final int typeCode;

    NoticeTypeEnum(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
