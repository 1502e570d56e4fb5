/*
 * Uploaded by name as the action attribute of BeforePaymentMessageReceiveEvent, so names matter.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * What a not-yet-paying user did with a received message.
 */
public enum MessageReceiveAction {
    CLICK_MESSAGE,
    BUTTON_CLICK
}
