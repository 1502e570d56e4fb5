/*
 * Uploaded by name as a page index; VIP_PAGE is its only value.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Which VIP/charge page an event comes from.
 */
public enum VipPageIndex {
    VIP_PAGE
}
