/*
 * Reply wrapping one SystemConfigClient object directly as data; equals covers code and msg
 * through callSuper.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.SystemConfigClient;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of systemConfig: data is the system configuration.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSystemConfig extends BaseResponse {
    private SystemConfigClient data;
}
