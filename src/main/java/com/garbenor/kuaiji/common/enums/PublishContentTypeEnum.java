/*
 * Maps PublishContent.type codes to constants.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Type of published content (PublishContent.type): a skill (精通匹配) or an interest (兴趣标签).
 * UNKNOWN stands for any other value.
 */
public enum PublishContentTypeEnum {
    UNKNOWN(-1),
    SKILLED(1),
    INTEREST(2);

    private final int code;

    PublishContentTypeEnum(int code) {
        this.code = code;
    }

    /**
     * Never returns null: an unknown code gives UNKNOWN.
     */
    public static PublishContentTypeEnum getByCode(int code) {
        // E.g. type 2 gives INTEREST, while 0 or 3 give UNKNOWN; -1 also gives UNKNOWN, since that
        // is UNKNOWN's own code.
        for (PublishContentTypeEnum type : PublishContentTypeEnum.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
