/*
 * Uploaded by name as UserActionEvent's action attribute, with one value only.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * User actions reported by UserActionEvent.
 */
public enum UserAction {
    CLICK_REQUIRE
}
