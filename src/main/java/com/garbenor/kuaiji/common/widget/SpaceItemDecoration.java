/*
 * Gives every RecyclerView item an inset of half the given space on all four sides, so
 * neighbouring items sit a full space apart and the outer edges get half.
 */
package com.garbenor.kuaiji.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gap around every item of a RecyclerView (half the space on each side of an item).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Integer division drops an odd pixel: a space of 9 gives 4 per side, so items end up 8
        // apart.
        int half = mSpace / 2;
        outRect.set(half, half, half, half);
    }
}
