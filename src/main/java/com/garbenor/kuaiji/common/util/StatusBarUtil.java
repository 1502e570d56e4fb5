/*
 * Sets the window's status bar colour and toggles fitsSystemWindows on the activity's own root
 * view.
 */
package com.garbenor.kuaiji.common.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Status bar colour and the fitsSystemWindows flag of the content root.
 */
public class StatusBarUtil {
    public static void setStatusBarColor(Activity activity, int color) {
        // The window has to draw the system bar backgrounds for setStatusBarColor to show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // The first child of android.R.id.content is the layout set with setContentView. Before
        // that call there is no child, and nothing happens.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }
}
