/*
 * Connects the nearby-users fragment to its layout. It finds the five required views in the source
 * view, stores them in the fragment's fields, and routes clicks on the expand label to viewClick.
 * unbind clears those fields and the click listener, and can only run once per binding.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.LoadingLayout;

public class FragmentShadowLover_ViewBinding implements Unbinder {
  private FragmentShadowLover target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvExpandClickView;

  @UiThread
  public FragmentShadowLover_ViewBinding(final FragmentShadowLover target, View source) {
    this.target = target;

    View view;
    target.tvExpandContent = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tvExpandContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'viewClick'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandClickView = view;
    // The debouncing listener drops clicks that arrive too close together before calling
    // viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShadowLover target = this.target;
    // A second unbind fails here, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandContent = null;
    target.tvExpand = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;

    tvExpandClickView.setOnClickListener(null);
    tvExpandClickView = null;
  }
}
