/*
 * Uploaded by name as LoginEvent's loginResult; SUCCESS is its only value.
 */
package com.garbenor.kuaiji.sdk.umeng.statistic.enums;

/**
 * Result of a login (LoginEvent).
 */
public enum LoginResult {
    SUCCESS
}
