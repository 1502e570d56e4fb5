package com.garbenor.kuaiji.common.event;

import lombok.Builder;
import lombok.Data;

/**
 * Posted when the user's current role changes; the lists that depend on it reload.
 */
@Data
@Builder
public class CurrentRoleChangeEvent {
}
