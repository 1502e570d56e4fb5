/*
 * List reply of Bill items; RpWithdrawList reuses the same Bill type for withdrawals.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.Bill;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myBills: data is one page of bills.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpBillList extends BaseResponse {
    private List<Bill> data;
}
