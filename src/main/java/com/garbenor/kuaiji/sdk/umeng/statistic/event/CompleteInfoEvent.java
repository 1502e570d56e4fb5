/*
 * Reports the complete_info event: action and pageIndex are sent by enum name, and info only when
 * set. An event built with only action and pageIndex therefore carries just those two attributes.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import com.garbenor.kuaiji.sdk.umeng.statistic.enums.CompleteInfoPageAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.CompleteInfoPageIndex;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Events of the complete-your-profile pages: entering, going back and failing to save (info says
 * why).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CompleteInfoEvent implements StatisticEvent {
    private CompleteInfoPageAction action;
    private CompleteInfoPageIndex pageIndex;
    /**
     * Free text. Left null, it is not uploaded, since EventAttributes skips nulls.
     */
    private String info;

    @Override
    public String getEventId() {
        return "complete_info";
    }

    @Override
    public Map<String, Object> toAttributes() {
        return new EventAttributes()
                .put("action", action)
                .put("pageIndex", pageIndex)
                .put("info", info)
                .build();
    }
}
