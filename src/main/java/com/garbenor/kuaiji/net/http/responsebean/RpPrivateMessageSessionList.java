/*
 * List reply whose elements are PrivateMessageSessionList objects, one per chat session in the
 * page.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.PrivateMessageSessionList;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myPrivateMessageSessionList: data is one page of sessions.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMessageSessionList extends BaseResponse {
    private List<PrivateMessageSessionList> data;
}
