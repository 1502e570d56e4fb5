/*
 * Reports the "user_action" event. The enums go up by name, and gender only when it is set.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import com.garbenor.kuaiji.sdk.umeng.statistic.enums.PageName;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.UserAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.UserActionLoginType;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A user action on a page, with whether the user is logged in (and then the gender) and whether
 * the user has paid.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserActionEvent implements StatisticEvent {
    private UserAction action;
    private PageName pageName;
    private UserActionLoginType loginType;
    private Integer gender;
    /**
     * This is a primitive boolean, so unlike the other fields it is never null and is always
     * uploaded. It is false when the builder never set it.
     */
    private boolean paymentUser;

    @Override
    public String getEventId() {
        return "user_action";
    }

    @Override
    public Map<String, Object> toAttributes() {
        // Example: action CLICK_REQUIRE, pageName REQUIREMENT and loginType NOT_LOGIN give those
        // three names plus paymentUser=false, with no gender.
        return new EventAttributes()
                .put("action", action)
                .put("pageName", pageName)
                .put("loginType", loginType)
                .put("gender", gender)
                .put("paymentUser", paymentUser)
                .build();
    }
}
