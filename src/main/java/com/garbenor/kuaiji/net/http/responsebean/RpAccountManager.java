/*
 * Reply whose data nests the main account and its child accounts; callSuper makes equals and
 * hashCode also compare the inherited code and msg.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.UserInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of accountManager: the main account and the child accounts bound to it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAccountManager extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        private UserInfo mainAccount;
        private List<UserInfo> childAccount;
    }
}
