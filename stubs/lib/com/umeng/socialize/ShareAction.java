// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize). The real one opens a
// share board and hands the link to another app; here no platform can be reached, so open()
// reports the share as cancelled (after onStart), on the main thread. Only the members the app
// calls.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: the link, the platforms offered and the listener told of the outcome.
 */
public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        final UMShareListener shareListener = listener;
        // Without a callback nothing happens at all, where the SDK still shows its share board.
        if (shareListener == null) {
            return;
        }
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shareListener.onStart(platform);
                shareListener.onCancel(platform);
            }
        });
    }
}
