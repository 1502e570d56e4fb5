/*
 * Checks runtime permissions with ContextCompat and asks for them with ActivityCompat.
 * requestPermissions returns early when checkPermissionNoDialog finds everything granted.
 * showPermissionDialog puts a two-button explanation in front of a request. Its confirm path
 * either asks again or opens this app's details page in system settings, and both button taps are
 * then passed on to the caller's listener.
 */
package com.garbenor.kuaiji.common.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests; results come back in the activity's
 * onRequestPermissionsResult.
 */
public class PermissionUtils {

    /**
     * True when everything is granted already; otherwise asks for the missing ones and returns false.
     */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // requestCode comes back to the activity's result callback only when a request is actually
        // made. A true return means no callback will arrive.
        if (checkPermissionNoDialog(activity, permissions, requestCode)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    /**
     * True when everything is granted; asks for nothing.
     */
    public static boolean checkPermissionNoDialog(Activity activity, String[] permissions, int requestCode) {
        // Stops at the first missing permission. An empty array counts as all granted, so
        // requestPermissions returns true without asking.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Explains why the permissions are needed. Confirming asks again, or opens the app's settings
     * page when the system won't ask any more.
     */
    public static void showPermissionDialog(final Activity activity, final String[] permissions, final int requestCode,
                                            String html, final CommonDialogUtil.OnTwoBtnListener listener) {
        // html becomes the dialog content, so it may carry the simple HTML that CommonDialogUtil
        // parses.
        CommonDialogUtil.createTwoBtnConfirmDialog(activity, "权限申请", html, "取消", "去授权",
                new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        boolean canAsk = false;
                        for (String permission : permissions) {
                            // shouldShowRequestPermissionRationale is true after a plain denial
                            // and false after "don't ask again" or before the first request. One
                            // true among the permissions is enough to ask again.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                canAsk = true;
                            }
                        }
                        if (canAsk) {
                            ActivityCompat.requestPermissions(activity, permissions, requestCode);
                        } else {
                            // When no permission allows asking, this app's details page in system
                            // settings opens instead, and the permissions can be granted there by
                            // hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        }
                        // The caller's confirm callback runs in both branches, after the request
                        // or the settings page has started, so it can't tell which of the two
                        // happened.
                        if (listener != null) {
                            listener.onConfirmBtnClick();
                        }
                    }

                    @Override
                    public void onCancleBtnClick() {
                        if (listener != null) {
                            listener.onCancleBtnClick();
                        }
                    }
                });
    }
}
