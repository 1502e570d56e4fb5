/*
 * Uploaded by name as the messageType attribute; NORMAL is the only kind.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Kind of the message concerned (BeforePaymentMessageReceiveEvent).
 */
public enum MessageType {
    NORMAL
}
