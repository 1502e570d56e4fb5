/*
 * Connects FragmentInterestItem to its inflated layout. The constructor finds each required view
 * in source by id, assigns it to the matching field, and sends clicks on tv_login, tv_close_tips
 * and tvInviteBottom to onViewClick through DebouncingOnClickListener. unbind reverses all of this
 * and may be called only once for each binding.
 */
package com.garbenor.kuaiji.ui.fragment.interest;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.LoadingLayout;

public class FragmentInterestItem_ViewBinding implements Unbinder {
  private FragmentInterestItem target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the target's
   * fields are cleared.
   */
  private View tvInviteBottomView;

  private View tvLoginView;

  private View tvCloseTipsView;

  public FragmentInterestItem_ViewBinding(final FragmentInterestItem target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls throw if the id is missing from the layout, and the quoted text names
    // the field or method in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.clTips = Utils.findRequiredViewAsType(source, R.id.cl_tips, "field 'clTips'", ConstraintLayout.class);
    // tv_login is both stored in a field and given a click listener, so one lookup serves both and
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClick, so one tap
    // does not open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.clInvite = Utils.findRequiredViewAsType(source, R.id.clInvite, "field 'clInvite'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_tips, "method 'onViewClick'");
    tvCloseTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviteBottom, "method 'onViewClick'");
    tvInviteBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentInterestItem target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.clTips = null;
    target.tvLogin = null;
    target.clInvite = null;

    // Listeners are removed so the views no longer refer back to the fragment after unbinding.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCloseTipsView.setOnClickListener(null);
    tvCloseTipsView = null;
    tvInviteBottomView.setOnClickListener(null);
    tvInviteBottomView = null;
  }
}
