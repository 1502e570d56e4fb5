// Stand-in for Flyco TabLayout's tab listener (com.flyco.tablayout.listener, not served): told when
// a tab of a SlidingTabLayout is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
