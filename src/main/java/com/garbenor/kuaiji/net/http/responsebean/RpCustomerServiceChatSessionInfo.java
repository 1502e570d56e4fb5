/*
 * Reply wrapping one CustomerServiceChatSessionInfo; ActivityChatPresenter hands that object to
 * its view when the chat-session load succeeds.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.CustomerServiceChatSessionInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of customerServiceChatSessionInfo: data is the chat partner's summary for support staff.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceChatSessionInfo extends BaseResponse {
    private CustomerServiceChatSessionInfo data;
}
