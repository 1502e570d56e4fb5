/*
 * Replaces the default smooth scroller with one whose speed is a fixed time per pixel, so a
 * smoothScrollToPosition to a far item becomes a long, steady drift.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition drifts slowly, for the splash
 * screen's endless scrolling background.
 */
public class ScollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds to scroll one pixel.
     */
    private static final float MILLISECONDS_PER_PX = 8f;

    public ScollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // A fixed rate that ignores display density: a 1000 px scroll takes about 8 s.
                return MILLISECONDS_PER_PX;
            }
        };
        scroller.setTargetPosition(position);
        // Runs the scroll to the given position at that rate.
        startSmoothScroll(scroller);
    }
}
