/*
 * Binds the views of FragmentNearbyGoldService from an inflated layout and releases them again.
 * The constructor looks up five required views by id and assigns them to the fragment's fields. It
 * also gives the expand label a debouncing click listener that forwards to viewClick. unbind nulls
 * those fields and detaches the listener, and it may succeed only once.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.LoadingLayout;

public class FragmentNearbyGoldService_ViewBinding implements Unbinder {
  private FragmentNearbyGoldService target;

  /**
   * Kept apart from target.tvExpand so unbind can still reach the view to remove its listener
   * after the fragment's fields are nulled.
   */
  private View tvExpandView;

  public FragmentNearbyGoldService_ViewBinding(final FragmentNearbyGoldService target, View source) {
    this.target = target;

    View view;
    // The field named tvExpandContent is bound to the view with id tip_txt.
    target.tvExpandContent = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tvExpandContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'viewClick'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FragmentNearbyGoldService target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandContent = null;
    target.tvExpand = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;

    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
  }
}
