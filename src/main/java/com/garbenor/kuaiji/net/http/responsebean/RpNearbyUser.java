/*
 * List reply of UserInfoOpen profiles reused by several list calls, so each element carries only
 * public fields rather than a full UserInfo.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of the nearby-user lists (nearbyUser, nearbyUserOnline, myReceiveSignUpMatch,
 * getShadowLoverList): data is one page of users.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyUser extends BaseResponse {
    private List<UserInfoOpen> data;
}
