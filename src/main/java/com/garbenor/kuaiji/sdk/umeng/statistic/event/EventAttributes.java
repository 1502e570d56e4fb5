/*
 * A chainable helper shared by the event classes; its map keeps insertion order.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the attribute map of an event: fields left null are skipped and enum values are put by
 * name.
 */
class EventAttributes {
    private final Map<String, Object> map = new LinkedHashMap<>();

    EventAttributes put(String key, Object value) {
        if (value != null) {
            map.put(key, value instanceof Enum ? ((Enum<?>) value).name() : value);
        }
        return this;
    }

    Map<String, Object> build() {
        // Returns the same map, not a copy, so later put calls still change it.
        return map;
    }
}
