/*
 * Shows a paged list of nearby gold-service offers for the current location, with a tip panel that
 * can be collapsed and whose closed state is kept in SpConfig. initView wires up the list, the
 * refresh callbacks and the retry button. initData, retry, pull-to-refresh, load-more and the
 * first usable LocationEvent all go through loadData, which sends the page index and
 * hasShowServicerId as JSON to the presenter. Replies arrive in loadGoldServiceListSuccess or
 * loadGoldServiceListFailed, which adjust currentPageIndex, merge rows into dataList and rebuild
 * hasShowServicerId from the whole list. isFresh, set by whichever of refresh or load-more ran
 * last, decides whether a reply goes before or after the rows already shown.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.event.LocationEvent;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.contract.FragmentNearbyGoldServiceContract;
import com.garbenor.kuaiji.presenter.FragmentNearbyGoldServicePresenter;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.adapter.AdapterInteRecommend;
import com.garbenor.kuaiji.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby gold-service offers, paged by currentPageIndex, with a tip panel above that can be
 * collapsed (the same page shape as FragmentShadowLover).
 */
public class FragmentNearbyGoldService extends BaseFragment<FragmentNearbyGoldServicePresenter> implements FragmentNearbyGoldServiceContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tip_txt)
    TextView tvExpandContent;
    @BindView(R.id.tv_expand)
    TextView tvExpand;

    private BaseRecyclerAdapter mAdapter;
    /**
     * Backing list of the adapter, which is given this exact instance. It is only changed in place
     * and never replaced, so changes appear after notifyDataSetChanged.
     */
    private List<PublishContent> dataList = new ArrayList<>();
    /**
     * 1-based page to request. It is raised before a load and lowered again when a page comes back
     * empty or fails, so it tracks the last page actually received.
     */
    int currentPageIndex = 1;
    /** User ids of listed offers below the customer-service id limit, sent with every request. */
    List<Long> hasShowServicerId = new ArrayList<>();
    /**
     * True when the pending request came from pull-to-refresh. Its rows are then put in front of
     * the current list instead of after it.
     */
    boolean isFresh = false;
    /**
     * Last location passed to loadData, possibly null. onLocationChange uses it to tell whether a
     * usable fix was ever used.
     */
    LocationInfo locationInfo;

    /**
     * Toggles the tip panel and stores whether it is closed.
     */
    @OnClick(R.id.tv_expand)
    public void viewClick(View v) {
        if (v.getId() == R.id.tv_expand) {
            // Hides the panel if it is visible and shows it otherwise.
            tvExpandContent.setVisibility(tvExpandContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The label is read after the toggle, so it names the action now available: 收起 while
            // the panel is shown, 展开 while it is hidden.
            tvExpand.setText(tvExpandContent.getVisibility() == View.VISIBLE ? "收起" : "展开");
            // Stores true when the panel ends up hidden. initView reads this back to restore the
            // panel on the next visit.
            SpConfig.getInstance().setHasCloseGoldServiceTips(tvExpandContent.getVisibility() != View.VISIBLE);
        }
    }

    /**
     * Puts viewTag into the arguments. initView reads it from there, so a fragment built without
     * this call fails in initView on a null Bundle.
     */
    public static FragmentNearbyGoldService newInstance(int viewTag) {
        FragmentNearbyGoldService fragment = new FragmentNearbyGoldService();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_shadow_lover;
    }

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));
        boolean closed = SpConfig.getInstance().isCloseGoldServiceTips();
        tvExpandContent.setVisibility(closed ? View.GONE : View.VISIBLE);
        tvExpand.setText(closed ? "展开" : "收起");
        // The tip text from the client system config is rendered as HTML, not shown as plain text.
        tvExpandContent.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getGoldServiceTips()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterInteRecommend(getContext(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        // Every part of a row opens the servicer's profile.
        mAdapter.setOnChildItemCLickListener(new BaseRecyclerAdapter.OnChildItemClickListener<PublishContent>() {
            @Override
            public void onChildItemClick(View childView, int position, PublishContent data) {
                // The profile opens only when LoginIntercept(true) returns true; otherwise the
                // click does nothing here.
                if (InterceptUtil.LoginIntercept(true)) {
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getUserId().longValue());
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the loading state, then retries with whatever location RuntimeData holds
                // now, which may differ from the one that failed.
                mLoadingLayout.showLoading();
                loadData(RuntimeData.getInstance().getLocationInfo());
            }
        });
    }

    @Override
    public void initData() {
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationEvent event) {
        // Reloads only while no usable fix has been used: there is no stored location, or its
        // latitude is exactly 0.0. Once a non-zero latitude is held, later location events are
        // ignored.
        if (event.getLocationInfo() != null && (locationInfo == null || locationInfo.getLatitude().equals(0.0))) {
            loadData(event.getLocationInfo());
        }
    }

    private void loadData(LocationInfo locationInfo) {
        // The location is stored even when it is null; in that case no request is sent and the
        // list stays as it is until a later event or retry.
        this.locationInfo = locationInfo;
        if (this.locationInfo != null) {
            mPresenter.loadGoldServiceList(this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), 0, currentPageIndex, JsonUtil.toJson(hasShowServicerId));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Example: with 20 or more rows shown at page 1, a refresh asks for page 2 and prepends
        // its rows. With fewer rows it asks for page 1 again, which replaces the list. Clearing
        // the ids first makes the request send an empty list.
        isFresh = true;
        hasShowServicerId.clear();
        if (dataList.size() >= 20) {
            currentPageIndex++;
        }
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isFresh = false;
        // Always asks for the next page; an empty or failed reply takes the index back.
        currentPageIndex++;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void loadGoldServiceListSuccess(List<PublishContent> data) {
        // Stops whichever header or footer animation started the request.
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list, so neither a first load nor a refresh that stayed on page 1
        // duplicates rows.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // Example: load-more raises the index from 2 to 3. An empty page 3 shows the no-more-data
        // toast and sets it back to 2, so the next load-more asks for page 3 again.
        if (data.size() == 0 && currentPageIndex > 1) {
            ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            currentPageIndex--;
        }
        if (isFresh) {
            // On refresh the new rows go first; tempList keeps the old rows so they follow the new
            // ones.
            List<PublishContent> tempList = new ArrayList<>(dataList);
            dataList.clear();
            dataList.addAll(data);
            dataList.addAll(tempList);
        } else {
            dataList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // Rebuilt from every shown row, not only the new page, keeping only user ids below
        // getCustomerServiceIdMaxValue. Example: with a limit of 100 and rows from users 7 and
        // 250, the next request sends only 7.
        hasShowServicerId.clear();
        for (PublishContent content : dataList) {
            if (content.getUserId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                hasShowServicerId.add(content.getUserId());
            }
        }
        // The empty state is shown only when nothing at all is listed.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadGoldServiceListFailed(int code, String message) {
        // The error view replaces the list only when nothing is shown; otherwise the rows stay and
        // only the toast appears.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
        }
        ToastUtil.toastShortMessage(message);
        // Undoes the increment from load-more or refresh so the same page is asked for next time;
        // page 1 is never lowered.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }
}
