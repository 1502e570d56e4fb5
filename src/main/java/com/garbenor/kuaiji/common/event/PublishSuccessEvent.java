/*
 * Carries the PublishContent that was just published; because it is sent with a code, subscribers
 * must declare that same code to receive it.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.bean.PublishContent;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted (code PUBLISH_SUCCESS_MESSAGE_RESULT) when content has been published.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PublishSuccessEvent {
    private PublishContent publishContent;
}
