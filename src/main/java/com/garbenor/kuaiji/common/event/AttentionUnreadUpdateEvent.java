/*
 * Lombok generates the accessors, builder and both constructors; the event names the attention tab
 * it is for.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.enums.AttentionCategoryEnum;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when an attention list learns its unread count, so its tab badge can show it.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AttentionUnreadUpdateEvent {
    private AttentionCategoryEnum category;
    /**
     * The count for that tab alone, not a total over all tabs.
     */
    private int unreadCount;
}
