/*
 * A TextSwitcher whose two TextViews are single-line, ellipsized and vertically centred. Each
 * setText slides the new line up from below while the old one slides out the top, over 400ms.
 * Colour and size are kept in fields so that children made by the factory and changes from
 * setLineStyle agree.
 */
package com.garbenor.kuaiji.common.widget.vertical_scroll_textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * One-line notice that scrolls each new line in from below; AutoVerticalScrollTextViewUtil feeds
 * it the lines.
 */
public class AutoVerticalScrollTextView extends TextSwitcher {

    /**
     * Read by the factory when it builds each child, which is why setLineStyle also updates
     * children already made.
     */
    private int mTextColor = 0xFF333333;
    /**
     * In sp, the unit the one-argument setTextSize uses.
     */
    private float mTextSize = 14;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(mTextColor);
            textView.setTextSize(mTextSize);
            return textView;
        });
        // Y goes from one view height below to 0, so the new line enters from the bottom.
        TranslateAnimation in = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        // Y goes from 0 to one height above, so the old line leaves at the top.
        TranslateAnimation out = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Package-private so only the util sets the style; it changes existing children, and the
     * fields cover any made later.
     */
    void setLineStyle(int color, float size) {
        mTextColor = color;
        mTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextColor(color);
            textView.setTextSize(size);
        }
    }
}
