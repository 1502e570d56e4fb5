/*
 * List reply of UserInvitationInfo entries; an empty list is a valid page and is distinct from a
 * null data.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.UserInvitationInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of invitationUserList: data is one page of invited users.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationUsersList extends BaseResponse {
    private List<UserInvitationInfo> data;
}
