/*
 * Opens the in-app web view in one of two ways. It can pass a WebviewInfoEnum as a serializable
 * extra, or it can pass a raw URL and title as strings. Every path starts the intent through
 * AppManager, with FLAG_ACTIVITY_NEW_TASK as the only flag.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.manager.AppManager;
import com.garbenor.kuaiji.enums.WebviewInfoEnum;
import com.garbenor.kuaiji.ui.activity.WebViewActivity;

public class ToWebViewActivityUtil {
    public static void withInfo(WebviewInfoEnum webview) {
        // With no context given, the application context is used.
        withInfo(RuntimeData.getInstance().getContext(),webview);
    }

    public static void withInfo(Context context,WebviewInfoEnum webview) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("webviewEnumInfo",webview);
        intent.putExtras(bundle);
        // setFlags replaces all earlier flags, so NEW_TASK is the only one the intent carries.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().startActivity(intent);
    }

    public static void withTitleAndUrl(String title, String url) {
        Intent intent = new Intent(RuntimeData.getInstance().getContext(), WebViewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("webviewUrl",url);
        bundle.putString("webviewTitle",title);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().startActivity(intent);
    }

}
