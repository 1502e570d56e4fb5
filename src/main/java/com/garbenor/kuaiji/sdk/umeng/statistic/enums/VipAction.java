/*
 * Uploaded by name as an event's action, so renaming changes reported data.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Steps on the VIP and charge pages reported by VipEvent.
 */
public enum VipAction {
    COMEIN_PAGE,
    STOP_PAGE,
    PAY_RESULT_SUCCESS,
    PAY_RESULT_FAILED
}
