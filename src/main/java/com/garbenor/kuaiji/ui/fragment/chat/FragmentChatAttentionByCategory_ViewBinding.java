/*
 * Connects the three views of FragmentChatAttentionByCategory to its fields when built with the
 * fragment and its inflated root, and clears them in unbind. A missing id or a wrong view type
 * fails at construction with a message naming the field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.garbenor.kuaiji.ui.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.LoadingLayout;

public class FragmentChatAttentionByCategory_ViewBinding implements Unbinder {
  private FragmentChatAttentionByCategory target;

  public FragmentChatAttentionByCategory_ViewBinding(FragmentChatAttentionByCategory target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FragmentChatAttentionByCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
  }
}
