/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.garbenor.kuaiji.common.util;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
