/*
 * Alert record with Lombok accessors; type is boxed and may be null when never set.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One system alert (NotificationActivity): a followed user came online, someone looked at me or
 * followed me (SystemAlertTypeEnum).
 */
@Data
public class SystemAlert {
    private Long id;
    private Integer type;
    private Long userId;
    private String content;
    private String createTime;
}
