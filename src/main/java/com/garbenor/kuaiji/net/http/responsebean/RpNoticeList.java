/*
 * List reply of Notice items; code and msg come from BaseResponse and join equals through
 * callSuper.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.Notice;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of noticeList: data is one page of notices.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNoticeList extends BaseResponse {
    private List<Notice> data;
}
