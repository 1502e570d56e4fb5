/*
 * Uploaded by name as UserActionEvent's loginType, so the names are the data.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Whether the user acting is logged in.
 */
public enum UserActionLoginType {
    HAS_LOGIN,
    NOT_LOGIN
}
