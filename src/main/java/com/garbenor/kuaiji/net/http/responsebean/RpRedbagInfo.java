/*
 * Reply wrapping one Redbag directly, unlike RpNearbyRedbagInfo, which nests it beside its sender.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.Redbag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of the red-bag calls: data is the red bag.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpRedbagInfo extends BaseResponse {
    private Redbag data;
}
