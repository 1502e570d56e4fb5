/*
 * Builds intents with the application context and passes every one to
 * AppManager.getInstance().startActivity, so callers need no Context of their own.
 */
package com.garbenor.kuaiji.common.util;

import android.content.Intent;

import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.common.manager.AppManager;

/**
 * Starts activities from anywhere, through the top activity.
 */
public class MeetUtils {

    public static void startActivity(Class<?> clazz) {
        startActivity(new Intent(BaseApplication.getContext(), clazz));
    }

    public static void startActivity(Class<?> clazz, String key, long value) {
        Intent intent = new Intent(BaseApplication.getContext(), clazz);
        // The value is stored as a long extra, so the receiving side must read it with
        // getLongExtra.
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public static void startActivity(Intent intent) {
        AppManager.getInstance().startActivity(intent);
    }
}
