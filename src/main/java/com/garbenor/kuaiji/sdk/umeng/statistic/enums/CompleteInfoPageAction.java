/*
 * Uploaded by name as CompleteInfoEvent's action attribute; FAILED goes with its info.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * What happened on a complete-your-profile page (CompleteInfoEvent).
 */
public enum CompleteInfoPageAction {
    COMEIN_PAGE,
    BACK,
    FAILED
}
