/*
 * Reply nesting the matched profile in ResponseData.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of signUpMatch: the user matched, or null when no one matched (msg then says why).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOnlineMatch extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        /**
         * Null when nobody matched, and msg then holds the reason, so check this before reading
         * it.
         */
        private UserInfoOpen userInfoOpen;
    }
}
