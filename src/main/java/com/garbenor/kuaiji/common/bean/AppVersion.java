/*
 * One update offer with Lombok accessors; the two flags are ints, so they default to 0, meaning
 * no, when never set.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * A released app version offered as an update: name, notes, the download URL (empty when the
 * update goes through the app store) and the store URL. isForceUpdate and isBrandUpgrading are
 * 1 for yes and 0 for no.
 */
@Data
public class AppVersion {
    private String appVersionName;
    private String versionDesc;
    private String fileUrl;
    private String appStoreUrl;
    private int isForceUpdate;
    private int isBrandUpgrading;
}
