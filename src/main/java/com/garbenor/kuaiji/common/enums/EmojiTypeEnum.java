/*
 * Maps the emojiType codes 1 and 2 to constants.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Kind of an emoji message (CustomMessageEmoji.emojiType): a sticker or a GIF image.
 */
public enum EmojiTypeEnum {
    STICKER(1),
    GIF(2);

    private final int code;

    EmojiTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for an unknown code.
     */
    public static EmojiTypeEnum getByCode(int code) {
        // There is no fallback constant, so callers must handle null, e.g. for code 3.
        for (EmojiTypeEnum type : EmojiTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }
}
