/*
 * Carries the new balance as a boxed Float, which is null when the event is built without a value.
 */
package com.garbenor.kuaiji.common.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when the user's balance changes.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserBalanceChangeEvent {
    private Float balance;
}
