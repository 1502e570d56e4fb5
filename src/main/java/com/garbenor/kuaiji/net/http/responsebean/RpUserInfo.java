/*
 * Reply wrapping one full UserInfo, the type that freshToken takes to supply the user id.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.UserInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of the login and user-info calls: data is the user.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpUserInfo extends BaseResponse {
    private UserInfo data;
}
