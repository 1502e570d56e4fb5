/*
 * Carries the UserInfo as it stands after a change of login state.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.bean.UserInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when the user logs in, logs out or switches account; userInfo is the user now logged
 * in, or null after a logout.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserLoginStatusChangeEvent {
    /**
     * Null means no user is logged in, so subscribers check it before reading.
     */
    private UserInfo userInfo;
}
