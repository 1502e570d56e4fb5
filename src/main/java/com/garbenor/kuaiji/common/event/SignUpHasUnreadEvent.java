/*
 * Pairs a tab index with its unread flag, so one event type serves every invitation tab.
 */
package com.garbenor.kuaiji.common.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Whether the invitation tab at position has unread entries, for its red dot.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SignUpHasUnreadEvent {
    private boolean hasUnread;
    private int position;
}
