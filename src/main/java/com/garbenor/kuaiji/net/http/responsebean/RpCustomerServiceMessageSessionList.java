/*
 * List reply whose elements are CustomerServiceMessageSessionList objects, one per session in the
 * page; code and msg are inherited from BaseResponse.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.CustomerServiceMessageSessionList;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myCustomerServiceMessageSessionList: data is one page of sessions.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMessageSessionList extends BaseResponse {
    private List<CustomerServiceMessageSessionList> data;
}
