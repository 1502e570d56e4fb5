/*
 * Display record of one session, with Lombok accessors.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One session of the customer-service message list: the sender, the latest message, its time and
 * the number of unread messages.
 */
@Data
public class CustomerServiceMessageSessionList {
    private String senderNickname;
    private String senderPhotos;
    private String latestMessageContent;
    /**
     * An int, so the count reads 0 when never set.
     */
    private int unReadCount;
    private String updateTime;
}
