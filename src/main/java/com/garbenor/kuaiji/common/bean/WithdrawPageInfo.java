/*
 * Plain data holder for the withdrawal page's figures and switches. Lombok generates the getters,
 * setters, equals, hashCode and toString, so instances compare by every field.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Amounts are doubles that start at 0.0. The two open flags start at 0, while minWithdrawCredit
 * stays null until something sets it.
 */
@Data
@ToString
@EqualsAndHashCode
public class WithdrawPageInfo {

    /**
     * 可提现金额
     */
    private double withdrawCanSum;

    /**
     * 小额可提现金额
     */
    private double withdrawCanSumSmallAccount;

    /**
     * 已提现金额
     */
    private double withdrawHasSum;

    /**
     * 审核中的金额
     */
    private double withdrawAuditingCredit;

    /**
     * 支付宝是否开启
     */
    private Integer isAlipayOpen = 0;

    /**
     * 微信是否开启
     */
    private Integer isWechatOpen = 0;

    /**
     * 最低提现金额
     */
    private Integer minWithdrawCredit;
}
