// Stand-in for Flyco TabLayout's OnTabSelectListener (com.flyco.tablayout, not served): told when
// the user taps a tab.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
