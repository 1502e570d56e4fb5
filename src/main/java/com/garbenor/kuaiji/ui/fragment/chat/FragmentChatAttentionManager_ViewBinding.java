/*
 * Fills FragmentChatAttentionManager's viewPager and tabLayout from the given root view, and
 * clears them again in unbind. Both lookups are required, so a layout missing either id fails when
 * the binding is constructed rather than later.
 */
package com.garbenor.kuaiji.ui.fragment.chat;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbenor.kuaiji.R;

public class FragmentChatAttentionManager_ViewBinding implements Unbinder {
  private FragmentChatAttentionManager target;

  public FragmentChatAttentionManager_ViewBinding(FragmentChatAttentionManager target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    FragmentChatAttentionManager target = this.target;
    // The first unbind clears target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
