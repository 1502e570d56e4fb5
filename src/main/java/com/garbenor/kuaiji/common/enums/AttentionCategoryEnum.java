/*
 * Maps the integer codes of the attention tabs to enum constants, with UNKNOWN (-1) standing for
 * any code that matches no tab.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * The tabs of the attention lists: 看过我, 喜欢我, 我喜欢 and the users with messages. The code is
 * what travels in the fragment arguments.
 */
public enum AttentionCategoryEnum {
    UNKNOWN(-1),
    LOOK_ME(0),
    LIKE_ME(1),
    ME_LIKE(2),
    HAS_MESSAGE(3);

    private final int categoryCode;

    AttentionCategoryEnum(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getCategoryCode() {
        return categoryCode;
    }

    /**
     * Never returns null: an unknown code gives UNKNOWN.
     */
    public static AttentionCategoryEnum getByCode(int code) {
        // A linear scan over values(), e.g. code 2 gives ME_LIKE and code 7 falls through to
        // UNKNOWN.
        for (AttentionCategoryEnum category : AttentionCategoryEnum.values()) {
            if (category.getCategoryCode() == code) {
                return category;
            }
        }
        return UNKNOWN;
    }
}
