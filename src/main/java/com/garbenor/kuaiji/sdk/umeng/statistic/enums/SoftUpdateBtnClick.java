/*
 * Uploaded by name as SoftUpdateEvent's btnClick attribute, so renaming changes data.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Buttons of the update dialog.
 */
public enum SoftUpdateBtnClick {
    GO_UPDATE,
    BACKGROUND_DOWNLOAD,
    UPDATE_EXTERNAL,
    CANCEL
}
