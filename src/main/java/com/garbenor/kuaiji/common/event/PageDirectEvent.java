/*
 * Carries one step of a page route: the route itself and the tag of the page that should act on it
 * now.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.enums.PageDirectEnum;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A sticky page route: the route and the tag of the page that handles it next.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PageDirectEvent {
    private PageDirectEnum pageDirectEnum;
    /**
     * Filled from getFirstLevelPageTag or getNextLevelPageTag; the latter yields "" at the end of
     * a route.
     */
    private String pageTag;
}
