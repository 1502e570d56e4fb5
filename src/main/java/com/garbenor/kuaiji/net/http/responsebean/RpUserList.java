/*
 * List reply of full UserInfo records, unlike RpNearbyUser, which carries public UserInfoOpen
 * profiles.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.UserInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of searchUser: data is one page of users found.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpUserList extends BaseResponse {
    private List<UserInfo> data;
}
