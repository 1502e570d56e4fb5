/*
 * Carries one VIP-page analytics event as a Lombok bean with a builder, getters, setters and both
 * constructors. It meets the statistics event contract with a fixed event id and an attribute map
 * built from all five fields.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipPageIndex;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * VIP and charge page events: entering and leaving the page (with the time spent) and the pay
 * result. isChargeVip tells a VIP purchase from a balance charge.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class VipEvent implements StatisticEvent {
    private VipAction action;
    private VipPageIndex pageIndex;
    private boolean isChargeVip;
    private Long duration;
    private String info;

    @Override
    public String getEventId() {
        // Every VipEvent reports under this one id; action, pageIndex and isChargeVip tell the
        // cases apart.
        return "vip";
    }

    @Override
    public Map<String, Object> toAttributes() {
        // Each key is the field's own name, so the attribute keys change if a field is renamed.
        return new EventAttributes()
                .put("action", action)
                .put("pageIndex", pageIndex)
                .put("isChargeVip", isChargeVip)
                .put("duration", duration)
                .put("info", info)
                .build();
    }
}
