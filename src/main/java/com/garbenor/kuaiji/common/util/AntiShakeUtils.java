/*
 * Keeps the last accepted tap time for each view and reports a later tap as invalid when it comes
 * within one second.
 */
package com.garbenor.kuaiji.common.util;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drops repeated taps on the same view that come within a short interval.
 */
public class AntiShakeUtils {
    private static final long INTERVAL = 1000;
    /**
     * Weak keys let a view drop out of the map once nothing else holds it.
     */
    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    public static boolean isInvalidClick(View view) {
        long now = System.currentTimeMillis();
        Long last = LAST_CLICK.get(view);
        // A rejected tap doesn't update the stored time, so the window counts from the last
        // accepted tap. Taps at 0, 600 and 1100 ms give false, true, false.
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        LAST_CLICK.put(view, now);
        return false;
    }
}
