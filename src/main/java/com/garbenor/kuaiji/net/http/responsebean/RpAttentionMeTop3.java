/*
 * Reply whose data nests the attention list and, beside it, the unread count.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.Attention;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of attentionMeTop3: the latest (at most three) attentions to the user and how many are
 * unread.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttentionMeTop3 extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        private List<Attention> attentionList;
        /**
         * A primitive int, so it reads 0 when never set rather than null.
         */
        private int unReadCount;
    }
}
