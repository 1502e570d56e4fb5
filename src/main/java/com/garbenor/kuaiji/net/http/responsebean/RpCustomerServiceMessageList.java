/*
 * List reply of PrivateMessage items for a customer-service session; same element type as
 * RpPrivateMessageList.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PrivateMessage;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myCustomerServiceMessageList: data is one page of the session's messages.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMessageList extends BaseResponse {
    private List<PrivateMessage> data;
}
