/*
 * Reply nesting a single comment string in ResponseData.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of signUpCheck: the comment on how well the two users match.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUpCheck extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        /**
         * Reached as getData().getComment(), so data must be checked for null first.
         */
        private String comment;
    }
}
