package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * The user's invited-friends page data. The app reads no field of it.
 */
@Data
public class InvitationFriendsInfo {
}
