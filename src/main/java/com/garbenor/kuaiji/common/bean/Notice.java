/*
 * Notice record with Lombok accessors; type is boxed, so it may be null when never set.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One notice of the notice list (NoticeActivity): a system notice or an income notice
 * (NoticeTypeEnum).
 */
@Data
public class Notice {
    private Long id;
    private Integer type;
    private String title;
    private String content;
    private String createTime;
}
