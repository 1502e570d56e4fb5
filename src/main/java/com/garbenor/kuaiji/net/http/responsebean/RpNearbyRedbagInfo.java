/*
 * Reply nesting two objects in ResponseData, so a caller reads both the red bag and its sender
 * from one reply.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.Redbag;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of getRedbagNearby: the red bag found nearby and the public profile of its sender.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyRedbagInfo extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        private Redbag redbagInfo;
        /**
         * The sender's public profile, held as UserInfoOpen rather than the full UserInfo.
         */
        private UserInfoOpen userOpenInfo;
    }
}
