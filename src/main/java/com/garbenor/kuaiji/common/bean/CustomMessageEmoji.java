/*
 * Emoji payload with Lombok accessors; which fields matter depends on emojiType, and the unused
 * ones keep their defaults of null, 0 or false.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * Payload of an emoji message. emojiType is an EmojiTypeEnum code: a sticker carries its code in
 * emojiContent; a GIF carries its image URL there plus the image id, size and animation flag.
 */
@Data
public class CustomMessageEmoji {
    private int emojiType;
    private String emojiContent;
    private String emojiImageId;
    private int emojiImageWidth;
    private int emojiImageHeight;
    private boolean emojiImageIsAnimated;
}
