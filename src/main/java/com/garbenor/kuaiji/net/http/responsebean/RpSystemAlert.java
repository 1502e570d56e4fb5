/*
 * List reply of SystemAlert items, typed directly as data, with code and msg inherited.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.SystemAlert;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of mySystemAlertList: data is one page of system alerts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSystemAlert extends BaseResponse {
    private List<SystemAlert> data;
}
