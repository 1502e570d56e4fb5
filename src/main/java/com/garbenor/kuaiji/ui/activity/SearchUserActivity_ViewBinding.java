/*
 * Connects a search screen's activity to its layout. The constructor looks up five widgets and
 * stores them in the activity's fields, then wires two clickable views to the activity's handlers.
 * unbind later reverses all of it. Construction must come first, and unbind may run only once per
 * instance.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.LoadingLayout;

public class SearchUserActivity_ViewBinding implements Unbinder {
    private SearchUserActivity target;

    /**
     * Kept only so unbind can remove the click listeners that the constructor attached.
     */
    private View tvBtnSearchView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public SearchUserActivity_ViewBinding(SearchUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the given field or method if the id is
     * absent or, for typed lookups, belongs to a view of another class.
     */
    public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_search, "method 'viewClick'");
        tvBtnSearchView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so the handler
        // runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The back view's handler takes no argument, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SearchUserActivity target = this.target;
        // A second unbind finds the target already cleared and throws, instead of nulling the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTopTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;
        target.etSearchContent = null;

        tvBtnSearchView.setOnClickListener(null);
        tvBtnSearchView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
