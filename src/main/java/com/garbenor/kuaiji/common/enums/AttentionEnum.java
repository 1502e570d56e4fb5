/*
 * Integer onlyVisit codes for the attention calls; getTypeCode gives the value to send, e.g. YES
 * gives 1.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * The onlyVisit value of the attention calls: NO is a real follow (like), YES a visit only (looked
 * at the profile), HAS_SEND_MESSAGE the users a message was sent to.
 */
public enum AttentionEnum {
    NO(0),
    YES(1),
    HAS_SEND_MESSAGE(2);

    private final int typeCode;

    AttentionEnum(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
