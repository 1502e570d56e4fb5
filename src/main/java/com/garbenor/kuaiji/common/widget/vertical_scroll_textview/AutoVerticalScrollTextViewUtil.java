package com.garbenor.kuaiji.common.widget.vertical_scroll_textview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

/**
 * Rotates a list of lines through an AutoVerticalScrollTextView, one line every duration ms.
 * Rotation stops once the view has left the window.
 */
public class AutoVerticalScrollTextViewUtil {

    public interface OnMyClickListener {
        void onMyClickListener(int position, CharSequence text);
    }

    private final AutoVerticalScrollTextView mTextView;
    /**
     * Kept as passed rather than copied; null becomes an empty list.
     */
    private final ArrayList<CharSequence> mItems;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mDuration = 3000;
    private int mTextColor = 0xFF333333;
    private float mTextSize = 14;
    /**
     * Index of the line on screen, shared by the rotation and the click listener.
     */
    private int mIndex = 0;
    private OnMyClickListener mListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Wraps to 0 after the last line: three lines cycle 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mItems.size();
            mTextView.setText(mItems.get(mIndex));
            // Reposting keeps the rotation going until the callback is removed.
            mHandler.postDelayed(this, mDuration);
        }
    };

    public AutoVerticalScrollTextViewUtil(AutoVerticalScrollTextView textView, ArrayList<CharSequence> items) {
        this.mTextView = textView;
        this.mItems = items == null ? new ArrayList<>() : items;
        mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops the rotation; nothing restarts it on reattach, so start has to be called
                // again.
                mHandler.removeCallbacks(mNext);
            }
        });
        mTextView.setOnClickListener(v -> {
            if (mListener != null && !mItems.isEmpty()) {
                mListener.onMyClickListener(mIndex, mItems.get(mIndex));
            }
        });
    }

    public AutoVerticalScrollTextViewUtil setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }

    public AutoVerticalScrollTextViewUtil setTextColor(int color) {
        this.mTextColor = color;
        return this;
    }

    public AutoVerticalScrollTextViewUtil setTextSize(float size) {
        this.mTextSize = size;
        return this;
    }

    public void setOnMyClickListener(OnMyClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the first line at once; with more than one line the others follow in turn.
     */
    public void start() {
        // Drops any pending step, so repeated start calls never run two rotations.
        mHandler.removeCallbacks(mNext);
        mTextView.setLineStyle(mTextColor, mTextSize);
        if (mItems.isEmpty()) {
            return;
        }
        mIndex = 0;
        // setCurrentText shows the line without the slide animation.
        mTextView.setCurrentText(mItems.get(0));
        if (mItems.size() > 1) {
            mHandler.postDelayed(mNext, mDuration);
        }
    }
}
