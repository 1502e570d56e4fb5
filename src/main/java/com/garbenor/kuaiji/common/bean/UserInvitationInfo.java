/*
 * Display record of an invited user, with accessors from Lombok.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * A user the current user invited: nickname, photos and registration time.
 */
@Data
public class UserInvitationInfo {
    private String nickname;
    private String photos;
    private String createTime;
}
