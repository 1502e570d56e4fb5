/*
 * Connects FragmentPublish's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target, and the two clickable views get listeners that forward to
 * onViewClicked. unbind undoes all of this and can run once per instance.
 */
package com.garbenor.kuaiji.ui.fragment.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextView;

public class FragmentPublish_ViewBinding implements Unbinder {
  private FragmentPublish target;

  /**
   * Kept only so unbind can detach the listeners installed here.
   */
  private View tvToMoreClickView;
  private View ivCloseClickView;

  public FragmentPublish_ViewBinding(final FragmentPublish target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field from the description string, if the id is missing from the layout
    // or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_to_more, "field 'tvToMore' and method 'onViewClicked'");
    target.tvToMore = Utils.castView(view, R.id.tv_to_more, "field 'tvToMore'", TextView.class);
    tvToMoreClickView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, on top of the fragment's own anti-shake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_break_the_rule_tip, "field 'ivCloseBreakTheRuleTip' and method 'onViewClicked'");
    target.ivCloseBreakTheRuleTip = Utils.castView(view, R.id.iv_close_break_the_rule_tip, "field 'ivCloseBreakTheRuleTip'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBreakTheRule = Utils.findRequiredViewAsType(source, R.id.rl_break_the_rule, "field 'layoutBreakTheRule'", RelativeLayout.class);
    target.tipBreakTheRule = Utils.findRequiredViewAsType(source, R.id.tip_break_the_rule, "field 'tipBreakTheRule'", AutoVerticalScrollTextView.class);
  }

  @Override
  public void unbind() {
    FragmentPublish target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvToMore = null;
    target.ivCloseBreakTheRuleTip = null;
    target.layoutBreakTheRule = null;
    target.tipBreakTheRule = null;

    // Uses the saved views, since the target's fields have just been cleared.
    tvToMoreClickView.setOnClickListener(null);
    tvToMoreClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
