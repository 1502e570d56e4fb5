/*
 * Reports the "soft_update" event through the shared EventAttributes path. The three enums are
 * sent by name, updateContent and version as given, and null fields are omitted.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import com.garbenor.kuaiji.sdk.umeng.statistic.enums.SoftUpdateAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.SoftUpdateBtnClick;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.SoftUpdateType;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * App update events: the update dialog shown and its buttons tapped, with the version offered.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SoftUpdateEvent implements StatisticEvent {
    private SoftUpdateAction action;
    private SoftUpdateBtnClick btnClick;
    private SoftUpdateType softUpdateType;
    private String updateContent;
    private String version;

    @Override
    public String getEventId() {
        return "soft_update";
    }

    @Override
    public Map<String, Object> toAttributes() {
        // Example: action BUTTON_CLICK, btnClick CANCEL and version "x" give {action=BUTTON_CLICK,
        // btnClick=CANCEL, version=x}; the missing fields do not appear.
        return new EventAttributes()
                .put("action", action)
                .put("btnClick", btnClick)
                .put("softUpdateType", softUpdateType)
                .put("updateContent", updateContent)
                .put("version", version)
                .build();
    }
}
