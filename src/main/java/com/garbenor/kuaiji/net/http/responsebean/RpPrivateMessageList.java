/*
 * List reply of PrivateMessage items; a page may be empty, and data itself can be null.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PrivateMessage;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myPrivateMessageList: data is one page of messages.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMessageList extends BaseResponse {
    private List<PrivateMessage> data;
}
