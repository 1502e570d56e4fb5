/*
 * Carries the freshly loaded SystemConfigClient to subscribers; Lombok generates its builder, both
 * constructors and the accessors.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.bean.SystemConfigClient;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when a new system configuration has been loaded.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SystemConfigChangeEvent {
    private SystemConfigClient systemConfigClient;
}
