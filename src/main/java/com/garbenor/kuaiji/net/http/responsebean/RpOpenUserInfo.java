/*
 * Reply nesting a profile and its published content in ResponseData, shared by two user-info
 * calls.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of getOpenUserInfo and getBaseUserInfo: a user's public profile and the content they
 * published.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOpenUserInfo extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        private UserInfoOpen userInfo;
        /**
         * That user's PublishContent list; it may be empty or null independently of userInfo.
         */
        private List<PublishContent> publishContentList;
    }
}
