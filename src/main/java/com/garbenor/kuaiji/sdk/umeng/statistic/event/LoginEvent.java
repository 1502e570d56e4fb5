/*
 * Reports the "login" event with loginResult and loginType, each sent by enum name and only when
 * set. A full event is {loginResult=SUCCESS, loginType=AUTO}.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import com.garbenor.kuaiji.sdk.umeng.statistic.enums.LoginResult;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.LoginType;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Login events: how the user logged in and with what result.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LoginEvent implements StatisticEvent {
    private LoginResult loginResult;
    private LoginType loginType;

    @Override
    public String getEventId() {
        // This id names the custom event in the analytics data, so changing it starts a separate
        // event.
        return "login";
    }

    @Override
    public Map<String, Object> toAttributes() {
        return new EventAttributes()
                .put("loginResult", loginResult)
                .put("loginType", loginType)
                .build();
    }
}
