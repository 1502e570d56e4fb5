/*
 * Uploaded by name as LoginEvent's loginType attribute; AUTO is its only value.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * How the user logged in (LoginEvent); AUTO is the login restored at start.
 */
public enum LoginType {
    AUTO
}
