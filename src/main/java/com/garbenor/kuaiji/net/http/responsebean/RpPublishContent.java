/*
 * Reply wrapping one PublishContent, shared by both publish calls and the fetch by id.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PublishContent;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of publishInterest, publishSkilled and getPublishContentById: data is the content.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPublishContent extends BaseResponse {
    private PublishContent data;
}
