/*
 * List reply of UserBlacklist entries, with code and msg inherited and compared by equals through
 * callSuper.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.UserBlacklist;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myBlackList: data is one page of the black list.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpBlackList extends BaseResponse {
    private List<UserBlacklist> data;
}
