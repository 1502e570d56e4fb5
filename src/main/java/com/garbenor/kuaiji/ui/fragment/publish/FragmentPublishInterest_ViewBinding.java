/*
 * Binds the invitation page's tab layout and ViewPager from the source view into the fragment's
 * fields, and clears them again on unbind.
 */
package com.garbenor.kuaiji.ui.fragment.publish;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbenor.kuaiji.R;

public class FragmentPublishInterest_ViewBinding implements Unbinder {
  private FragmentPublishInterest target;

  @UiThread
  public FragmentPublishInterest_ViewBinding(FragmentPublishInterest target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentPublishInterest target = this.target;
    // A second unbind finds target null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
