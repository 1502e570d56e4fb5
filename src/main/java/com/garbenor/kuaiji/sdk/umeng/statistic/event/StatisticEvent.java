/*
 * Implementations supply a fixed id string and build their attributes through EventAttributes for
 * StatisticDataUpload.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import java.util.Map;

/**
 * A statistic event as uploaded: its Umeng event id and its attributes (the fields that are set;
 * enum values go up by name).
 */
public interface StatisticEvent {

    String getEventId();

    Map<String, Object> toAttributes();
}
