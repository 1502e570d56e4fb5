/*
 * Gift payload with Lombok accessors.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * Payload of a gift message: who sent it and the 1-based index of the gift in the gift list.
 */
@Data
public class CustomMessageGift {
    private Long senderId;
    /**
     * 1-based, so gift 1 is element 0 of the list.
     */
    private int giftIndex;
}
