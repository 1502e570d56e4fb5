/*
 * Shows picture sets in a two-column staggered grid, loaded page by page through the presenter.
 * The first show, refresh, load-more and retry all call loadPicList with currentPageIndex, which
 * refresh and load-more change before the call. The presenter answers through loadPicSuccess or
 * loadPicFailed. Those update dataList, which the adapter shares, switch the loading layout, and
 * roll the page number back when a page brings nothing or fails.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.BeautifulPic;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.contract.FragmentBeautifulPicContract;
import com.garbenor.kuaiji.presenter.FragmentBeautifulPicPresenter;
import com.garbenor.kuaiji.ui.adapter.AdapterBeautifulPic;

import java.util.ArrayList;
import java.util.List;

/**
 * 写真集: a two-column staggered grid of picture sets, paged from 1.
 */
public class FragmentBeautifulPic extends BaseFragment<FragmentBeautifulPicPresenter> implements FragmentBeautifulPicContract.View, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;
    private final List<BeautifulPic> dataList = new ArrayList<>();
    private AdapterBeautifulPic mAdapter;
    private int currentPageIndex = 1;

    /**
     * viewTag travels in the arguments so that initView can set it as the root view's tag.
     */
    public static FragmentBeautifulPic newInstance(int viewTag) {
        FragmentBeautifulPic fragment = new FragmentBeautifulPic();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_play_list;
    }

    @Override
    public void initView() {
        // getArguments is set only by newInstance, so the fragment must be created through it.
        mRootView.setTag(getArguments().getInt("viewTag"));
        mRefreshLayout = mRootView.findViewById(R.id.srl_refresh);
        mLoadingLayout = mRootView.findViewById(R.id.loading_layout);
        RecyclerView recyclerView = mRootView.findViewById(R.id.rl_recycler);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new AdapterBeautifulPic(getContext(), dataList);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry asks for the current page again, not for page 1.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showLoading();
                mPresenter.loadPicList(currentPageIndex);
            }
        });
        mPresenter.loadPicList(currentPageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset to 1 before the request so that the success path clears the old items.
        currentPageIndex = 1;
        mPresenter.loadPicList(currentPageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; the result handlers lower it again if the page comes back
        // empty or fails.
        currentPageIndex++;
        mPresenter.loadPicList(currentPageIndex);
    }

    @Override
    public void loadPicSuccess(List<BeautifulPic> data) {
        // A null refresh layout means initView has not set up the views, so the result is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.closeHeaderOrFooter();
        // After a refresh the page is 1 and the old items are cleared. If load-more to page 3
        // returns nothing, a toast shows and the index goes back to 2, so the next load-more asks
        // for 3 again.
        if (currentPageIndex == 1) {
            dataList.clear();
        } else if (data.isEmpty()) {
            ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            currentPageIndex--;
        }
        dataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Decided on the whole list rather than the new page, so an empty later page still shows
        // the content.
        if (dataList.isEmpty()) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadPicFailed(int errCode, String errMsg) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.closeHeaderOrFooter();
        // The error state appears only when nothing is on screen; with items shown, a failure only
        // closes the header or footer.
        if (dataList.isEmpty()) {
            mLoadingLayout.showError();
        }
        // Undoes the increment from onLoadMore so the next attempt asks for the same page; a
        // failed page 1 stays at 1.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }
}
