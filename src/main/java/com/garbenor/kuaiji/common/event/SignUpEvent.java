/*
 * Carries the newly arrived SignUp to subscribers; Lombok generates its builder, constructors,
 * getter and setter.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.bean.SignUp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when a new sign-up (invitation) arrives.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SignUpEvent {
    private SignUp signUp;
}
