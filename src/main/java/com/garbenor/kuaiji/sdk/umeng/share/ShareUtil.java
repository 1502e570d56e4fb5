/*
 * Both public entry points check for a missing entry, work out a link and a thumbnail, and hand
 * them to share. share builds a UMWeb with the entry's title and description and opens the board.
 * Every SDK callback is relayed to the listener only when the listener is non-null.
 */
package com.garbenor.kuaiji.sdk.umeng.share;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Opens the Umeng share board (WeChat friends and moments) for a web page and reports the outcome
 * to a ShareListener, which may be null.
 */
public class ShareUtil {

    /**
     * Shares the page of the entry as it is.
     */
    public static void showShareBoard(Activity activity, ShareWebEntry entry, ShareListener listener) {
        // A null entry fails the listener right away, and no board is opened.
        if (entry == null) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        share(activity, entry.getUrl(), entry.getThumbUrl(), entry, listener);
    }

    /**
     * Shares a user's page: the entry's link with the user id added, and the user's avatar as the
     * thumbnail.
     */
    public static void showShareUserDetailBoard(Activity activity, ShareWebEntry entry, String userId, String avatarUrl, ShareListener listener) {
        if (entry == null) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        // The user id is added to any existing query: "page?a=1" with userId 7 gives
        // "page?a=1&userId=7", and "page" gives "page?userId=7". The id is appended as it is,
        // without encoding.
        String url = entry.getUrl() + (entry.getUrl().contains("?") ? "&" : "?") + "userId=" + userId;
        share(activity, url, avatarUrl, entry, listener);
    }

    /**
     * Hands activity results to the share SDK; the activity hosting a share forwards them here.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * url and thumbUrl come from the caller rather than the entry, so the user-page share can swap
     * both while keeping the entry's title and description.
     */
    private static void share(Activity activity, String url, String thumbUrl, ShareWebEntry entry, final ShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(entry.getTitle());
        web.setDescription(entry.getDescription());
        web.setThumb(new UMImage(activity, thumbUrl));
        // The chain attaches the media, limits the board to the two WeChat targets, sets the
        // callback, and then shows the board with open.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .open();
    }
}
