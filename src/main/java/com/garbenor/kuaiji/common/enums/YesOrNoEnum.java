/*
 * Maps the server's yes and no flags to constants: YES is 1, NO is 0.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * The 1/0 flags the server uses for yes and no.
 */
public enum YesOrNoEnum {
    YES(1),
    NO(0);

    private final int typeCode;

    YesOrNoEnum(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
