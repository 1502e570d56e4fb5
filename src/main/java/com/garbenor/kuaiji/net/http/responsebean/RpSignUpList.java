/*
 * List reply of SignUp items; each element has the same type that RpSignUp wraps singly.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.SignUp;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of the sign-up lists: data is one page of sign-ups.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUpList extends BaseResponse {
    private List<SignUp> data;
}
