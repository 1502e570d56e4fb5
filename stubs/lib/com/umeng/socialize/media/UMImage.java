// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media): a picture given by URL.
// Only the members the app calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to attach to a share, by URL.
 */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
