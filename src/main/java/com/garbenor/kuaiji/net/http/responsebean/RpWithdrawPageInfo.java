/*
 * Reply wrapping one WithdrawPageInfo object directly as data, with code and msg inherited.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.WithdrawPageInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of withdrawPageInfo: data is the withdraw page's figures.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpWithdrawPageInfo extends BaseResponse {
    private WithdrawPageInfo data;
}
