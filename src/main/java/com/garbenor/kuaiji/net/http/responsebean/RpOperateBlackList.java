/*
 * String-payload reply shared by adding to and removing from the black list.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of addBlackList and removeBlackList: data is the server's text about the change.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOperateBlackList extends BaseResponse {
    private String data;
}
