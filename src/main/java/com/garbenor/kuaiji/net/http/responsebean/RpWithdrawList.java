/*
 * List reply reusing Bill as its element type, the same as RpBillList, so withdrawals and bills
 * share one element type.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.Bill;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of withdrawList: data is one page of the user's withdrawals, each worded as a bill line.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpWithdrawList extends BaseResponse {
    private List<Bill> data;
}
