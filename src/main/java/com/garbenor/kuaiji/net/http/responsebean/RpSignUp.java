/*
 * Reply wrapping one SignUp object, the element type that RpSignUpList pages through.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.SignUp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of the sign-up calls: data is the sign-up.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUp extends BaseResponse {
    private SignUp data;
}
