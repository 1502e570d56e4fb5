/*
 * Builds the before_payment_message_receive event for StatisticDataUpload. Lombok supplies a
 * builder and setters, and toAttributes passes the four fields through EventAttributes, so fields
 * left unset are simply absent.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.event;

import com.garbenor.kuaiji.sdk.umeng.statistic.enums.MessageReceiveAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.MessageReceiveBtnClick;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.MessageType;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What a user who has not paid yet does with messages received: opening one or tapping a chat
 * button.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BeforePaymentMessageReceiveEvent implements StatisticEvent {
    private MessageReceiveAction action;
    private MessageType messageType;
    private MessageReceiveBtnClick btnClick;
    private String content;

    @Override
    public String getEventId() {
        return "before_payment_message_receive";
    }

    @Override
    public Map<String, Object> toAttributes() {
        // Example: action CLICK_MESSAGE with only content "hi" set gives {action=CLICK_MESSAGE,
        // content=hi}; messageType and btnClick are left out.
        return new EventAttributes()
                .put("action", action)
                .put("messageType", messageType)
                .put("btnClick", btnClick)
                .put("content", content)
                .build();
    }
}
