/*
 * Reply nesting a single flag in ResponseData.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of checkChatLimit: isChatCharge is 1 when chatting with the target is charged.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpChatCheck extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        /**
         * A primitive int, so it reads 0, meaning not charged, whenever it was never set.
         */
        private int isChatCharge;
    }
}
