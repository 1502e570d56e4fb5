/*
 * List reply of PublishContent items, the same element type used by the nearby interest and skill
 * lists.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of nearbyGoldServicer: data is one page of gold-service content.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyGoldService extends BaseResponse {
    private List<PublishContent> data;
}
