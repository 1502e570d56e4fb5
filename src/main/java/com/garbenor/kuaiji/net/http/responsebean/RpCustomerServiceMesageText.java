/*
 * Reply wrapping one PrivateMessage, the same payload type that RpPrivateMesageText and
 * RpPrivateMesagePic use for ordinary chats.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PrivateMessage;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of the sendCustomerServiceMessage calls: data is the message sent.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMesageText extends BaseResponse {
    private PrivateMessage data;
}
