/*
 * Uploaded by name as SoftUpdateEvent's action; BUTTON_CLICK goes with btnClick.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Update dialog shown, or one of its buttons tapped (SoftUpdateEvent).
 */
public enum SoftUpdateAction {
    DIALOG,
    BUTTON_CLICK
}
