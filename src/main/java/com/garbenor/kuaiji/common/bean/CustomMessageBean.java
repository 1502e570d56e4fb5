/*
 * Envelope for custom IM messages, with builder and both constructors generated by Lombok; the
 * payload stays a JSON string so that each message type decodes it into its own class.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The JSON body of a custom IM message: messageType is a CustomMessageType code and
 * messageContent the JSON of the payload (red bag, emoji, tips text...).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CustomMessageBean {
    private int messageType;
    private String messageContent;
}
