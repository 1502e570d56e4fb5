// Stand-in for the Umeng share SDK's UMAuthListener (com.umeng.socialize): the answer to a sign-in
// request. Only the members the app uses.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Receives the outcome of UMShareAPI.getPlatformInfo on the main thread.
 */
public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
