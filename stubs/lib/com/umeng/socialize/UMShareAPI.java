// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize). The real one takes the
// results of the apps a share launched; the stand-in launches none, so there is nothing to take.
// Only the members the app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Entry for activity results of a share.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
