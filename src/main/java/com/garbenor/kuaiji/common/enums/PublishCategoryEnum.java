/*
 * Maps the publish page's list codes, 0 to 4, to constants, so that a fragment can rebuild its
 * category from its arguments.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * The lists of the publish page: the user's published content, invitations waiting for the
 * user's confirmation, invitations the user sent, finished and cancelled ones. The code is what
 * travels in the fragment arguments.
 */
public enum PublishCategoryEnum {
    PUBLISH(0),
    TO_BE_CONFIRM(1),
    APPLYING(2),
    FINISH(3),
    CANCEL(4);

    private final int categoryCode;

    PublishCategoryEnum(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getCategoryCode() {
        return categoryCode;
    }

    /**
     * Never returns null: an unknown code gives PUBLISH.
     */
    public static PublishCategoryEnum getByCode(int code) {
        // An unknown code falls back to PUBLISH, the code-0 list, rather than to null; e.g. 3
        // gives FINISH and 9 gives PUBLISH.
        for (PublishCategoryEnum category : PublishCategoryEnum.values()) {
            if (category.getCategoryCode() == code) {
                return category;
            }
        }
        return PUBLISH;
    }
}
