/*
 * One static call turns any StatisticEvent into a MobclickAgent custom event using the application
 * context. Callers need no activity, and every event type shares this one upload path.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic;

import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.StatisticEvent;
import com.umeng.analytics.MobclickAgent;

/**
 * Uploads a statistic event to Umeng analytics as a custom event: the event's id with its
 * attributes.
 */
public class StatisticDataUpload {

    public static void UploadEvent(StatisticEvent event) {
        MobclickAgent.onEventObject(BaseApplication.getContext(), event.getEventId(), event.toAttributes());
    }
}
