/*
 * Carries the public profile of the user a sign-up match found; Lombok generates the builder,
 * constructors and accessors.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when a sign-up match found a user.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SignUpMatchEvent {
    private UserInfoOpen userInfoOpen;
}
