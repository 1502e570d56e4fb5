/*
 * ShareUtil always uses url, title and description, but uses thumbUrl only for a plain page share
 * and not for a user page.
 */
package com.garbenor.kuaiji.sdk.umeng.share;

import lombok.Data;

/**
 * A web page to share, as the system config gives it (shareEntryBoy / shareEntryGirl): the link,
 * its title and description, and the thumbnail shown with it.
 */
@Data
public class ShareWebEntry {
    private String url;
    private String title;
    private String description;
    private String thumbUrl;
}
