/*
 * Connects a FragmentInterest to the views of its layout and sends their clicks back to it. The
 * constructor looks up each view by resource id under the given source view and stores it, cast to
 * its widget type, in a field of the fragment. For seven views it also installs a debouncing click
 * listener that forwards to the fragment's onViewClicked. unbind undoes both steps, and must be
 * called once, after construction.
 */
package com.garbenor.kuaiji.ui.fragment.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.NotScrollViewPager;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextView;

public class FragmentInterest_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind sets it to null so that a second call
   * can detect the bindings are already cleared.
   */
  private FragmentInterest target;

  /**
   * This field and the six other View fields below are kept only so unbind can detach their click
   * listeners, independently of the fragment's own fields.
   */
  private View ivChooseView;

  private View clLikeMeView;

  private View tvNearbyMatchView;

  private View tvToMoreView;

  private View ivCloseBreakTheRuleTipView;

  private View tvLoginView;

  private View clSearchView;

  /**
   * Every id looked up here must exist under source: the required-view helpers throw when one is
   * missing, and the quoted description strings go into that error message.
   */
  public FragmentInterest_ViewBinding(final FragmentInterest target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NotScrollViewPager.class);
    // Reused for each clickable view, because each one needs both a typed fragment field and a
    // click listener.
    View view;
    // Looked up and cast in two steps, unlike the one-step lookups, so the same uncast view can
    // also be kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
    // Butter Knife's debouncing listener suppresses further clicks that arrive in quick
    // succession, so a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each of the seven listeners calls this same method with the clicked view, so the
        // fragment has to tell the sources apart, for example by view id.
        target.onViewClicked(clicked);
      }
    });
    // Views that get no click handling are looked up and cast in a single call.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivRedDot1 = Utils.findRequiredViewAsType(source, R.id.iv_red_dot_1, "field 'ivRedDot1'", ImageView.class);
    target.ivRedDot2 = Utils.findRequiredViewAsType(source, R.id.iv_red_dot_2, "field 'ivRedDot2'", ImageView.class);
    target.ivRedDot3 = Utils.findRequiredViewAsType(source, R.id.iv_red_dot_3, "field 'ivRedDot3'", ImageView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", AsyncImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", AsyncImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", AsyncImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_like_me, "field 'clLikeMe' and method 'onViewClicked'");
    target.clLikeMe = Utils.castView(view, R.id.cl_like_me, "field 'clLikeMe'", ConstraintLayout.class);
    clLikeMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The online-user container is only bound as a field; it has no listener, so nothing needs
    // detaching from it in unbind.
    target.clOnlineUser = Utils.findRequiredViewAsType(source, R.id.cl_online_user, "field 'clOnlineUser'", ConstraintLayout.class);
    target.tvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tvOnlineCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nearby_match, "field 'tvNearbyMatch' and method 'onViewClicked'");
    target.tvNearbyMatch = Utils.castView(view, R.id.tv_nearby_match, "field 'tvNearbyMatch'", TextView.class);
    tvNearbyMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_more, "field 'tvToMore' and method 'onViewClicked'");
    target.tvToMore = Utils.castView(view, R.id.tv_to_more, "field 'tvToMore'", TextView.class);
    tvToMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_break_the_rule_tip, "field 'ivCloseBreakTheRuleTip' and method 'onViewClicked'");
    target.ivCloseBreakTheRuleTip = Utils.castView(view, R.id.iv_close_break_the_rule_tip, "field 'ivCloseBreakTheRuleTip'", ImageView.class);
    ivCloseBreakTheRuleTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBreakTheRule = Utils.findRequiredViewAsType(source, R.id.rl_break_the_rule, "field 'layoutBreakTheRule'", RelativeLayout.class);
    target.tipBreakTheRule = Utils.findRequiredViewAsType(source, R.id.tip_break_the_rule, "field 'tipBreakTheRule'", AutoVerticalScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only for its click listener: the fragment has no field for it, so the field-clearing
    // block in unbind has no entry for it.
    view = Utils.findRequiredView(source, R.id.cl_search, "method 'onViewClicked'");
    clSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the clean-up below can still reach
    // the fragment.
    FragmentInterest target = this.target;
    // A second unbind finds target already null and fails fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references stops it from holding views from a layout it no longer
    // shows.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivChoose = null;
    target.ivSearch = null;
    target.tvLikeCount = null;
    target.ivRedDot1 = null;
    target.ivRedDot2 = null;
    target.ivRedDot3 = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.clLikeMe = null;
    target.clOnlineUser = null;
    target.tvOnlineCount = null;
    target.tvNearbyMatch = null;
    target.tvToMore = null;
    target.ivCloseBreakTheRuleTip = null;
    target.layoutBreakTheRule = null;
    target.tipBreakTheRule = null;
    target.tvLogin = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from these views after unbinding.
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    clLikeMeView.setOnClickListener(null);
    clLikeMeView = null;
    tvNearbyMatchView.setOnClickListener(null);
    tvNearbyMatchView = null;
    tvToMoreView.setOnClickListener(null);
    tvToMoreView = null;
    ivCloseBreakTheRuleTipView.setOnClickListener(null);
    ivCloseBreakTheRuleTipView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    // The search container's listener is detached here like the others, even though the fragment
    // never held a reference to this view.
    clSearchView.setOnClickListener(null);
    clSearchView = null;
  }
}
