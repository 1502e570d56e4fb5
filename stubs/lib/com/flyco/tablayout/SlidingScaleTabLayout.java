// Stand-in for Flyco TabLayout's SlidingScaleTabLayout (com.flyco.tablayout, not served): the same
// row of page-title tabs as the SlidingTabLayout stand-in (the real one also scales the selected
// title).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingScaleTabLayout extends SlidingTabLayout {

    public SlidingScaleTabLayout(Context context) {
        super(context);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
