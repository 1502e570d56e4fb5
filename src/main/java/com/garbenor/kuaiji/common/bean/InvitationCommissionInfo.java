/*
 * Invitation totals with Lombok accessors; both numbers default to zero when never set.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * The user's invitation summary: how many users they invited and the income earned from them.
 */
@Data
public class InvitationCommissionInfo {
    private int invitationCount;
    private double totalIncome;
}
