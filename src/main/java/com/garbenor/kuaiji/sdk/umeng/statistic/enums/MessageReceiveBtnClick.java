/*
 * Uploaded by name as the btnClick attribute; REDBAG is the only button.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * The chat button tapped (BeforePaymentMessageReceiveEvent).
 */
public enum MessageReceiveBtnClick {
    REDBAG
}
