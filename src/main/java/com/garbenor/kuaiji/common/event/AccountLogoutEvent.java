package com.garbenor.kuaiji.common.event;

import lombok.Builder;
import lombok.Data;

/**
 * Posted when the user logs out of the account.
 */
@Data
@Builder
public class AccountLogoutEvent {
}
