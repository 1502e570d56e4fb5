/*
 * Uploaded by name as UserActionEvent's pageName attribute, with one page only.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Pages that report user actions.
 */
public enum PageName {
    REQUIREMENT
}
