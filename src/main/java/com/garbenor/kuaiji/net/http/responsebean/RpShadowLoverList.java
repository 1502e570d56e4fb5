/*
 * List reply of ShadowLover items; getShadowLoverList itself replies with RpNearbyUser, not with
 * this class.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.ShadowLover;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of getMyShadowLoverList: data is one page of shadow lovers.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpShadowLoverList extends BaseResponse {
    private List<ShadowLover> data;
}
