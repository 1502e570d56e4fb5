/*
 * Carries one payment step to StatisticDataUpload as the "charge" event. Every field is optional,
 * and toAttributes drops the null ones.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import com.garbenor.kuaiji.sdk.umeng.statistic.enums.ChargeAction;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Payment events: the pay dialog shown, a payment requested, paid or failed. type is what is paid
 * for, style the way of paying, duration the time since the dialog opened.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ChargeEvent implements StatisticEvent {
    private ChargeAction action;
    private String type;
    private String style;
    private String info;
    /**
     * Declared as Long rather than long, so a step without a measured time leaves duration out
     * instead of sending 0.
     */
    private Long duration;

    @Override
    public String getEventId() {
        return "charge";
    }

    @Override
    public Map<String, Object> toAttributes() {
        // action goes up as its name, for example "PAY_FAILED"; the strings and duration go up as
        // they are.
        return new EventAttributes()
                .put("action", action)
                .put("type", type)
                .put("style", style)
                .put("info", info)
                .put("duration", duration)
                .build();
    }
}
