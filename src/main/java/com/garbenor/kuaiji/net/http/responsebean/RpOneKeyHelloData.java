/*
 * Reply wrapping one OneKeyHelloData object, typed directly as data rather than as a list of
 * users.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.OneKeyHelloData;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of oneKeyHelloNew: data holds the users offered for greeting.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOneKeyHelloData extends BaseResponse {
    private OneKeyHelloData data;
}
