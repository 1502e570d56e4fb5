/*
 * Uploaded by name as CompleteInfoEvent's pageIndex attribute, which has one value only.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Which complete-your-profile page an event comes from.
 */
public enum CompleteInfoPageIndex {
    ONE
}
