/*
 * Lists bills page by page through the presenter. initData reads payFor from the intent,
 * defaulting to -1, and loads page 1; pull-to-refresh reloads page 1 and load-more asks for the
 * next page. currentPageIndex is moved before each request and moved back when a later page fails
 * or returns nothing, and the success callback reads it to decide whether to replace or append
 * dataList.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.Bill;
import com.garbenor.kuaiji.contract.ActivityMineAccountContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineAccountPresenter;
import com.garbenor.kuaiji.ui.adapter.AdapterMineAccount;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单: the user's bills for the "payFor" of the intent (-1: all), page by page.
 */
public class MineAccountActivity extends BaseActivity<ActivityMineAccountPresenter> implements ActivityMineAccountContract.View, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private AdapterMineAccount mAdapter;
    private final List<Bill> dataList = new ArrayList<>();
    /**
     * Bill filter passed with every request; set once in initData and reused by refresh and
     * load-more.
     */
    private int payFor;
    /**
     * Page of the request in flight or last loaded; the callbacks read it, so it must be set
     * before loadAccount is called.
     */
    private int currentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_account;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("账单");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rl_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineAccount(this, dataList);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.srl_refresh);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        payFor = getIntent().getIntExtra("payFor", -1);
        mPresenter.loadAccount(payFor, currentPageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        mPresenter.loadAccount(payFor, currentPageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; loadUserListSuccess and loadUserListFailed undo it when
        // nothing is added.
        currentPageIndex++;
        mPresenter.loadAccount(payFor, currentPageIndex);
    }

    @Override
    public void loadUserListSuccess(List<Bill> billList) {
        mRefreshLayout.closeHeaderOrFooter();
        // Fewer than 20 bills marks the end, so load-more stays on only after a full page.
        mRefreshLayout.setEnableLoadMore(billList.size() >= 20);
        // Page 1 replaces the list. An empty later page steps back, e.g. page 3 returning 0 bills
        // leaves the index at 2, so the next load-more asks for page 3 again.
        if (currentPageIndex == 1) {
            dataList.clear();
        } else if (billList.size() == 0) {
            currentPageIndex--;
        }
        dataList.addAll(billList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadUserListFailed(int errCode, String errMsg) {
        mRefreshLayout.closeHeaderOrFooter();
        // Only a failed later page is undone; a failed page 1 stays at 1 and the list already
        // shown is kept.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }
}
