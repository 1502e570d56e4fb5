/*
 * Reply wrapping one InvitationFriendsInfo object, typed directly as data; callSuper keeps code
 * and msg in equals.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.InvitationFriendsInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myInvitationFriendsInfo: data is the invited-friends page data.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationFriendsInfo extends BaseResponse {
    private InvitationFriendsInfo data;
}
