/*
 * Reply wrapping one InvitationCommissionInfo object directly in data, with code and msg inherited
 * from BaseResponse.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.InvitationCommissionInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myInvitationCommissionInfo: data is the invitation summary.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationCommissionInfo extends BaseResponse {
    private InvitationCommissionInfo data;
}
