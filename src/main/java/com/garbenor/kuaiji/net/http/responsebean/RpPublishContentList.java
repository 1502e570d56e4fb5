/*
 * List reply of PublishContent items, the same element type that RpPublishContent wraps singly.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myPublishContent: data is the user's published content.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPublishContentList extends BaseResponse {
    private List<PublishContent> data;
}
