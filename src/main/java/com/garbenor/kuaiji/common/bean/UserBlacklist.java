/*
 * Blacklist entry with Lombok accessors; targetUserInfo is a nested public profile object.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One entry of the user's black list: the blocked user, when, and their public profile.
 */
@Data
public class UserBlacklist {
    private Long targetId;
    private String createTime;
    private UserInfoOpen targetUserInfo;
}
