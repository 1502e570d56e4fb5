/*
 * App identifier, key and secret constants for external SDK accounts, exposed as implicitly static
 * final interface fields.
 */
package com.garbenor.kuaiji.config;

public interface AccountConfig {
    String XiaoMiAppId="YOUR_XIAOMI_APP_ID";
    String XiaoMiAppKey= "YOUR_XIAOMI_APP_KEY";
    int TecentSDKAPPID=0;
    String OppoAppKey="YOUR_OPPO_APP_KEY";
    String OppoAppSecret="YOUR_OPPO_APP_SECRET";
}
