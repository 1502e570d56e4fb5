/*
 * Reply nesting the list of texts under ResponseData rather than directly in data.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.CustomizePublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of the customize-publish-content calls: the texts (for an add, the new one first).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomizePublishContent extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        /**
         * After an add, the new text sits at index 0, so it can be read with get(0).
         */
        private List<CustomizePublishContent> customizePublishContent;
    }
}
