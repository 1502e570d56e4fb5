/*
 * List reply of PublishContent items; it has the same shape as RpNearbyGoldService and
 * RpNearbySkilledList, with code and msg inherited.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of nearbyInterest: data is one page of interest content.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyInterestList extends BaseResponse {
    private List<PublishContent> data;
}
