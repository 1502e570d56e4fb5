/*
 * Integer codes of the three system alert kinds, 1 to 3; getTypeCode gives the value to compare or
 * send.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Types of system alerts: a followed user came online, someone looked at me, someone followed me.
 */
public enum SystemAlertTypeEnum {
    ONLINE_ALERT(1),
    LOOK_ME(2),
    ATTENTION_ME(3);

    private final int typeCode;

    SystemAlertTypeEnum(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
