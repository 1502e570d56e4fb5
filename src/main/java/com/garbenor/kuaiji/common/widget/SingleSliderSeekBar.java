/*
 * Draws a horizontal track with a filled part and a round thumb, and turns touches into a whole
 * value between 0 and mMaxValue snapped to mStepValue. The thumb centre runs between left() and
 * right(), which are inset by the thumb radius so the circle stays inside the padded area. onDraw
 * maps mProgress into that span, and moveTo maps a touch x back out of it. A drag wraps its
 * onProgressChanged calls between onProgressBefore on down and onProgressAfter on up or cancel.
 * onProgressChanged fires only when the snapped value actually changes.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garbenor.kuaiji.common.util.DensityUtils;

/**
 * Slider with one thumb from 0 to a maximum, moving in steps. Dragging reports the value; setting
 * it from code reports nothing.
 */
public class SingleSliderSeekBar extends View {

    /**
     * Call order during one drag: onProgressBefore once at touch down, onProgressChanged for each
     * new snapped value, then onProgressAfter once at up or cancel.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(SingleSliderSeekBar seekBar, int progress);

        void onProgressBefore();

        void onProgressAfter();
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels (11dp); it also insets both ends of the track and sets the requested
     * height.
     */
    private final float mThumbRadius;
    private int mMaxValue = 100;
    private int mStepValue = 1;
    /**
     * Held as a double so setProgress can keep fractions; drags only ever store whole multiples of
     * the step.
     */
    private double mProgress = 0;
    private OnSeekBarChangeListener mListener;

    public SingleSliderSeekBar(Context context) {
        this(context, null);
    }

    public SingleSliderSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbRadius = DensityUtils.dp2px(context, 11);
        mTrackPaint.setColor(0xFFE5E5E5);
        mTrackPaint.setStrokeWidth(DensityUtils.dp2px(context, 4));
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mActivePaint.setColor(0xFF36C1BA);
        mActivePaint.setStrokeWidth(DensityUtils.dp2px(context, 4));
        mActivePaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(0xFFFFFFFF);
        mThumbBorderPaint.setColor(0xFF36C1BA);
        mThumbBorderPaint.setStyle(Paint.Style.STROKE);
        mThumbBorderPaint.setStrokeWidth(DensityUtils.dp2px(context, 2));
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setStepValue(int stepValue) {
        mStepValue = stepValue;
    }

    public void setProgress(double progress) {
        // Clamped into 0..mMaxValue but not snapped to the step; with max 100, 130 becomes 100 and
        // -5 becomes 0.
        mProgress = Math.max(0, Math.min(mMaxValue, progress));
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the thumb diameter plus vertical padding plus 4px of slack; resolveSize lets an
        // exact or at-most spec from the parent replace or cap it.
        int height = resolveSize((int) (mThumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float left() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // Linear map of progress onto the span: if the span is 200px and max is 100, progress 25
        // puts the thumb 50px past left(). A max of 0 or less pins the thumb to the left end,
        // which avoids dividing by zero.
        float x = mMaxValue <= 0 ? left() : (float) (left() + (right() - left()) * mProgress / mMaxValue);
        canvas.drawLine(left(), cy, right(), cy, mTrackPaint);
        canvas.drawLine(left(), cy, x, cy, mActivePaint);
        // The fill and then the border are drawn on the same circle, so the border stroke sits on
        // the fill's edge.
        canvas.drawCircle(x, cy, mThumbRadius - 2, mThumbPaint);
        canvas.drawCircle(x, cy, mThumbRadius - 2, mThumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture mid-drag; this is undone on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onProgressBefore();
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onProgressAfter();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float width = right() - left();
        if (width <= 0) {
            return;
        }
        // Fraction along the track, clamped so touches past either end count as 0 or 1.
        float ratio = Math.max(0, Math.min(1, (x - left()) / width));
        // A step of 0 or less is treated as 1.
        int step = mStepValue > 0 ? mStepValue : 1;
        // Rounds to the nearest step: with max 100, step 15 and ratio 0.5, round(3.33) is 3,
        // giving 45.
        int value = Math.round(ratio * mMaxValue / step) * step;
        // Rounding can pass the max: with ratio 1 and step 15, round(6.67) is 7, giving 105, which
        // is capped here to 100.
        value = Math.min(value, mMaxValue);
        // Compares against the stored double, so after setProgress(45.5) even a touch that snaps
        // to 45 reports a change.
        if (mProgress != value) {
            mProgress = value;
            invalidate();
            if (mListener != null) {
                mListener.onProgressChanged(this, value);
            }
        }
    }
}
