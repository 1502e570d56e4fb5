/*
 * Butter Knife view binding for FragmentPlay: the constructor looks up the tab layout and the
 * pager in the inflated view and assigns them to the fragment, and unbind sets both to null again.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbenor.kuaiji.R;

public class FragmentPlay_ViewBinding implements Unbinder {
  private FragmentPlay target;

  public FragmentPlay_ViewBinding(FragmentPlay target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentPlay target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
