/*
 * List reply of PublishContent items for skills, built like the other nearby PublishContent list
 * replies.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of nearbySkilled: data is one page of skill content.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbySkilledList extends BaseResponse {
    private List<PublishContent> data;
}
