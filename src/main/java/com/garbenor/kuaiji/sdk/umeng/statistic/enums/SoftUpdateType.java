/*
 * Uploaded by name as SoftUpdateEvent's softUpdateType, so renaming changes reported data.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Whether an offered update may be skipped or is forced.
 */
public enum SoftUpdateType {
    NORMAL,
    FORCE_UPDATE
}
