/*
 * A one-field event, built with Lombok's builder or constructors, that carries the text of the
 * tips message.
 */
package com.garbenor.kuaiji.common.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks the open chat to show a tips message with the given text.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ChatTipsMessageEvent {
    private String message;
}
