/*
 * Reply nesting three strings in ResponseData.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of privateChatSessionInfo: the session id and the chat partner's nickname and photos.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateChatSessionInfo extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        /**
         * Held as a String rather than a number, unlike the Long user ids that
         * ActivityChatPresenter passes.
         */
        private String sessionId;
        private String nickName;
        private String photos;
    }
}
