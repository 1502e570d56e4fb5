/*
 * Carries the changed UserInfo of the current user; Lombok generates the builder, the no-arg and
 * all-arg constructors, and the accessors.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.bean.UserInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when the current user's information changed.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserInfoChangeEvent {
    private UserInfo userInfo;
}
