/*
 * Draws a grey full-width track and, over it, a coloured part whose width is the progress share,
 * both with round ends.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat rounded bar showing a progress from 0 to 100.
 */
public class ProgressBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress = 0;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(0xFFE5E5E5);
        mProgressPaint.setColor(0xFF36C1BA);
    }

    public void setProgress(int progress) {
        // Clamped to the range 0 to 100: 150 draws as 100 and -5 as 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes both ends full half-circles.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // Reuses the rect with only the right edge moved; a width of 300 at progress 40 gives a
        // right edge of 120.
        mRect.right = getWidth() * mProgress / 100f;
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
