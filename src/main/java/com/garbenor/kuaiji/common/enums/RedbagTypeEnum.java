/*
 * Integer codes sent as a red bag's type: 1 for plain, 2 for a phone-number swap, 3 for a WeChat
 * swap; getCode gives the value.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Kind of a red bag sent in chat (the type of sendRedbag): a plain chat red bag, one asking to
 * swap phone numbers, one asking to swap WeChat accounts.
 */
public enum RedbagTypeEnum {
    CHAT_REDBAG(1),
    CONTACT_REDBAG(2),
    WX_REDBAG(3);

    private final int code;

    RedbagTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
