/*
 * Publish text entry with Lombok accessors.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * A short text offered for publishing or chatting: either one of the system's (held in
 * SystemConfigClient) or one the user added. audited is 0 while it waits for review.
 */
@Data
public class CustomizePublishContent {
    private Long id;
    private Long userId;
    private String content;
    /**
     * An int, so an unset value reads 0, the same as waiting for review.
     */
    private int audited;
}
