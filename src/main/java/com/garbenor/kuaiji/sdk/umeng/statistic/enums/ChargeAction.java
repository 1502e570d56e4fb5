/*
 * ChargeEvent uploads these by name, so renaming a constant changes the recorded data.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Steps of a payment reported by ChargeEvent.
 */
public enum ChargeAction {
    DIALOG,
    REQUEST_PAY,
    PAY_SUCCESS,
    PAY_FAILED
}
