/*
 * Reports the "user_active" event. The VIP and certification enums go up by constant name, for
 * example GOLD_2 or FAST, and the other fields as they are.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import com.garbenor.kuaiji.sdk.umeng.statistic.enums.AuthenticationType;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipType;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The daily active-user event: who is active, with gender, VIP grade and certification.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserActiveEvent implements StatisticEvent {
    private Long userId;
    private String userName;
    private Integer gender;
    /**
     * When built from VipType.getByCode this is never null. Set directly it may be null, and it is
     * then left out.
     */
    private VipType vipType;
    private AuthenticationType authenticationType;

    @Override
    public String getEventId() {
        return "user_active";
    }

    @Override
    public Map<String, Object> toAttributes() {
        return new EventAttributes()
                .put("userId", userId)
                .put("userName", userName)
                .put("gender", gender)
                .put("vipType", vipType)
                .put("authenticationType", authenticationType)
                .build();
    }
}
