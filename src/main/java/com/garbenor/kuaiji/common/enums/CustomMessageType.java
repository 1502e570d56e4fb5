/*
 * Gives each custom IM message kind a fixed integer code, from 1 for REDBAG to 9 for ONLINE_MATCH;
 * with no reverse lookup here, callers compare against getCode.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Types of the app's custom IM messages (CustomMessageBean.messageType): red bag, appointment,
 * gold-service purchase, the two kinds of tips, emoji, gift, picture and online match.
 */
public enum CustomMessageType {
    REDBAG(1),
    APPOINTMENT(2),
    SERVICE_BUY(3),
    TIPS(4),
    CHAT_SKILL_TIPS(5),
    EMOJI(6),
    GIFT(7),
    PIC(8),
    ONLINE_MATCH(9);

    private final int code;

    CustomMessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
