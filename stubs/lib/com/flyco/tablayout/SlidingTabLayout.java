// Stand-in for Flyco TabLayout's SlidingTabLayout (com.flyco.tablayout, not served): a row of the
// pager's page titles as tabs; tapping a tab selects its page (and tells the tab listener) and the
// selected tab is drawn bold in the accent colour. A tab can show a message count after its title,
// or a red dot.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends LinearLayout {
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private final List<CharSequence> mTitles = new ArrayList<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab for each page title of the pager's adapter (which must be set first). */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        removeAllViews();
        mTitles.clear();
        // A pager or adapter that is null fails here with a NullPointerException; the library's
        // setViewPager checks both first and throws IllegalStateException instead.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            mTitles.add(viewPager.getAdapter().getPageTitle(i));
            tab.setText(mTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setOnClickListener(v -> {
                boolean reselect = mViewPager.getCurrentItem() == position;
                mViewPager.setCurrentItem(position);
                if (mListener != null) {
                    if (reselect) {
                        mListener.onTabReselect(position);
                    } else {
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? Color.parseColor("#36C1BA") : Color.parseColor("#666666"));
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Shows the count after the tab's title: "看过我 2". */
    public void showMsg(int position, int num) {
        if (position < getChildCount()) {
            ((TextView) getChildAt(position)).setText(mTitles.get(position) + " " + num);
        }
    }

    /** Shows a red dot after the tab's title. */
    public void showDot(int position) {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(Color.RED);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        dot.setBounds(0, 0, size, size);
        ((TextView) getChildAt(position)).setCompoundDrawables(null, null, dot, null);
    }

    /** Takes the tab's count and dot away. */
    public void hideMsg(int position) {
        if (position < getChildCount()) {
            ((TextView) getChildAt(position)).setText(mTitles.get(position));
            ((TextView) getChildAt(position)).setCompoundDrawables(null, null, null, null);
        }
    }

    /** The stand-in draws the count inside the tab, so there is no margin to set. */
    public void setMsgMargin(int position, float leftPadding, float bottomMargin) {
    }
}
