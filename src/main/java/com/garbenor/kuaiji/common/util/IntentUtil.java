/*
 * Starts the browser and app-notification-settings intents, each with FLAG_ACTIVITY_NEW_TASK so
 * that any context, not only an activity, can start them.
 */
package com.garbenor.kuaiji.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents that leave the app: the browser and the system notification settings.
 */
public class IntentUtil {
    public static void goBrowser(Context context, String url) {
        // Uri.parse doesn't check the url. If no app handles it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goNotificationSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package name picks this app's page in the notification settings.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
