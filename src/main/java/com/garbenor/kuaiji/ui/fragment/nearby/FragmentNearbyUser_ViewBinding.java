/*
 * Binds FragmentNearbyUser's four view fields and routes clicks from eight views,
 * tv_interest_match, tv_zhaoren, ll_bottom and iv_1 to iv_5, through debouncing listeners to
 * viewClick. Each clickable view is also kept in a field of its own so unbind can detach its
 * listener after the fragment's fields are nulled. unbind may succeed once; a second call throws
 * IllegalStateException.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.garbenor.kuaiji.R;

public class FragmentNearbyUser_ViewBinding implements Unbinder {
  private FragmentNearbyUser target;

  private View tvInterestMatchView;

  private View tvZhaorenView;

  private View llBottomView;

  private View ivOneView;

  private View ivTwoView;

  private View ivThreeView;

  private View ivFourView;

  private View ivFiveView;

  public FragmentNearbyUser_ViewBinding(final FragmentNearbyUser target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the layout lacks the id or the view has a
    // different type, so the layout must contain every bound id.
    target.cloudView = Utils.findRequiredViewAsType(source, R.id.cloudView, "field 'cloudView'", TagCloudView.class);
    view = Utils.findRequiredView(source, R.id.tv_interest_match, "field 'tvInterestMatch' and method 'viewClick'");
    target.tvInterestMatch = Utils.castView(view, R.id.tv_interest_match, "field 'tvInterestMatch'", TextView.class);
    tvInterestMatchView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the fragment's
    // viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaoren, "field 'tvZhaoren' and method 'viewClick'");
    target.tvZhaoren = Utils.castView(view, R.id.tv_zhaoren, "field 'tvZhaoren'", TextView.class);
    tvZhaorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.onlineCount = Utils.findRequiredViewAsType(source, R.id.online_count, "field 'onlineCount'", TextView.class);
    // ll_bottom and the five icons are bound only for their click, with no fragment field, so only
    // this class holds them.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'viewClick'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "method 'viewClick'");
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "method 'viewClick'");
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "method 'viewClick'");
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "method 'viewClick'");
    ivFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_5, "method 'viewClick'");
    ivFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentNearbyUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudView = null;
    target.tvInterestMatch = null;
    target.tvZhaoren = null;
    target.onlineCount = null;

    // Clearing each listener drops the anonymous listener's reference to the fragment from views
    // that may outlive it.
    tvInterestMatchView.setOnClickListener(null);
    tvInterestMatchView = null;
    tvZhaorenView.setOnClickListener(null);
    tvZhaorenView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    ivFourView.setOnClickListener(null);
    ivFourView = null;
    ivFiveView.setOnClickListener(null);
    ivFiveView = null;
  }
}
