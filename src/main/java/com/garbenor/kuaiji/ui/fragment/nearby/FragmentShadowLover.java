/*
 * Shows a one-column list of nearby users for the current location, with a tips panel above it
 * that can be collapsed and whose state is saved in SpConfig. A load starts from initData, from
 * the first location event that gives a usable position, from retry, from pull-to-refresh or from
 * load-more. Each one goes through loadData with the shared currentPageIndex and the ids already
 * listed. The presenter answers through loadUserListSuccess or loadUserListFailed, which merge the
 * results into dataList, adjust the page and choose between the empty, error and content views.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.event.LocationEvent;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.DensityUtils;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.common.widget.SpaceItemDecoration;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.contract.FragmentShadowLoverContract;
import com.garbenor.kuaiji.presenter.FragmentShadowLoverPresenter;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.adapter.AdapterShadowLover;

import java.util.ArrayList;
import java.util.List;

public class FragmentShadowLover extends BaseFragment<FragmentShadowLoverPresenter> implements FragmentShadowLoverContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    private BaseRecyclerAdapter mAdapter;
    private StaggeredGridLayoutManager layout;

    private List<UserInfoOpen> dataList = new ArrayList<>();

    @BindView(R.id.tip_txt)
    TextView tvExpandContent;

    @BindView(R.id.tv_expand)
    TextView tvExpand;

    /**
     * Toggles the tips panel and its label, then saves the choice: a visible panel stores "not
     * closed" and a hidden one stores "closed". initView reads this back to restore the panel.
     */
    @OnClick(R.id.tv_expand)
    public void viewClick(View v) {
        if (v.getId() == R.id.tv_expand) {
            tvExpandContent.setVisibility(tvExpandContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            tvExpand.setText(tvExpandContent.getVisibility() == View.VISIBLE ? "收起" : "展开");
            if (tvExpand.getText().toString().equals("收起")) {
                SpConfig.getInstance().setHasCloseLoverTips(false);
            } else {
                SpConfig.getInstance().setHasCloseLoverTips(true);
            }
        }
    }

    /**
     * The viewTag argument is read back in initView and set as the root view's tag.
     */
    public static FragmentShadowLover newInstance(int viewTag) {
        FragmentShadowLover fragment = new FragmentShadowLover();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page requested next. It starts at 1, load-more raises it, and failed or empty loads lower it
     * again.
     */
    int currentPageIndex = 1;
    /**
     * Ids sent as JSON with each request. After every successful load this is rebuilt from
     * dataList, keeping only ids below the customer-service id maximum in the system config.
     */
    List<Long> hasShowServicerId = new ArrayList<>();

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));

        // The saved flag is the reverse of visibility: when tips are not marked closed, the panel
        // starts open with the collapse label.
        if (!SpConfig.getInstance().isCloseLoverTips()) {
            tvExpandContent.setVisibility(View.VISIBLE);
            tvExpand.setText("收起");
        } else {
            tvExpandContent.setVisibility(View.GONE);
            tvExpand.setText("展开");
        }
        tvExpandContent.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getShadowLoverTips()));
        // One span, so items stack in a single column even though the manager is staggered.
        layout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layout);
        int spacesInPixel = DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 8.0F);
        SpaceItemDecoration decoration = new SpaceItemDecoration(spacesInPixel);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new AdapterShadowLover(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes span assignments whenever scrolling starts or stops, because
                // automatic gap handling is turned off on the line above.
                layout.invalidateSpanAssignments();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showLoading();
                loadData(RuntimeData.getInstance().getLocationInfo());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationEvent event) {
        // Loads only when the event carries a location and none was held, or the held one has
        // latitude 0.0. A later move does not reload once a real position has been used.
        if (event.getLocationInfo() != null && (locationInfo == null || locationInfo.getLatitude().equals(0.0))) {
            loadData(event.getLocationInfo());
        }
    }

    @Override
    public void initData() {
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    LocationInfo locationInfo;

    /**
     * The argument is stored even when it is null, so onLocationChange can still react later. No
     * request is made until a location exists.
     */
    private void loadData(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        if (this.locationInfo != null) {
            mPresenter.loadNearbyUserList(this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), currentPageIndex, JsonUtil.toJson(hasShowServicerId));
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_shadow_lover;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh clears the shown ids, so the request goes out with an empty list. It only
        // moves to the next page once 20 or more items are held. For example, with 25 items on
        // page 2 it asks for page 3; with 12 items on page 1 it asks for page 1 again.
        isFresh = true;
        hasShowServicerId.clear();
        if (dataList.size() >= 20) {
            currentPageIndex++;
        }
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    /**
     * True for a refresh and false for a load-more. It decides whether new results go before or
     * after the items already held.
     */
    boolean isFresh = false;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        isFresh = false;
        currentPageIndex++;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void loadUserListSuccess(List<UserInfoOpen> data) {
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list. This also covers a refresh that stayed on page 1 because fewer
        // than 20 items were held.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // An empty later page rolls the page back, so the next load-more asks for the same page
        // again.
        if (data.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (currentPageIndex > 1) {
                currentPageIndex--;
            }
        }
        // After a refresh the new items go first and the old ones follow. For example, with 30
        // items held, a refresh returning 5 gives [5 new, 30 old].
        if (isFresh) {
            List<UserInfoOpen> tempList = new ArrayList<>();
            tempList.addAll(dataList);
            dataList.clear();
            dataList.addAll(data);
            dataList.addAll(tempList);
            tempList.clear();
        } else {
            dataList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        if (dataList.size() > 0) {
            hasShowServicerId.clear();
            for (UserInfoOpen userInfoOpen : dataList) {
                if (userInfoOpen.getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                    hasShowServicerId.add(userInfoOpen.getId());
                }
            }
        }
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    /**
     * The error view appears only when nothing is listed. The page rolls back where this load
     * moved it on (a load-more, or a refresh with 20 or more items held), so the next load-more
     * asks for the same page. mRefreshLayout is null-checked because a response can
     * arrive after the views are unbound.
     */
    @Override
    public void loadUserListFailed(int code, String message) {
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
        }
        ToastUtil.toastShortMessage(message);
        if (currentPageIndex > 1 && (!isFresh || dataList.size() >= 20)) {
            currentPageIndex--;
        }
    }
}
