/*
 * Binds the category fragment's list, refresh, loading, publish container and top description
 * views from the source view, and sends clicks on tv_publish to the fragment's onViewClick. The
 * constructor fills the fragment's fields and keeps the clicked view so that unbind can detach its
 * listener. Unbind then clears every field and may run only once.
 */
package com.garbenor.kuaiji.ui.fragment.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.LoadingLayout;

public class FragmentPublicshInterestCategory_ViewBinding implements Unbinder {
  private FragmentPublicshInterestCategory target;

  /**
   * Held only so that unbind can remove the click listener set in the constructor.
   */
  private View tvPublishView;

  @UiThread
  public FragmentPublicshInterestCategory_ViewBinding(final FragmentPublicshInterestCategory target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.clPublish = Utils.findRequiredViewAsType(source, R.id.cl_publish, "field 'clPublish'", ConstraintLayout.class);
    target.descTop = Utils.findRequiredViewAsType(source, R.id.desc_top, "field 'descTop'", TextView.class);
    // This view is found but not stored on the fragment. Its clicks pass through
    // DebouncingOnClickListener, which drops rapid repeat clicks across bound views.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPublicshInterestCategory target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.clPublish = null;
    target.descTop = null;

    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
