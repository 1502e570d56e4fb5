/*
 * Pages through the invited users for the intent's level via the presenter. initData loads page 1,
 * pull-down reloads page 1, and pull-up asks for the next page. Page 1 replaces the list and later
 * pages are appended. currentPageIndex moves before each request and is rolled back when a later
 * page fails or comes back empty.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInvitationInfo;
import com.garbenor.kuaiji.contract.ActivityInvitationUserListContract;
import com.garbenor.kuaiji.presenter.ActivityInvitationUserListPresenter;
import com.garbenor.kuaiji.ui.adapter.AdapterInvitationUserList;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请明细: the users invited at the "level" of the intent (1: invited by me), page by page.
 */
public class InvitationUserListActivity extends BaseActivity<ActivityInvitationUserListPresenter> implements ActivityInvitationUserListContract.View, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private AdapterInvitationUserList mAdapter;
    private final List<UserInvitationInfo> dataList = new ArrayList<>();
    private int level;
    private int currentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_invitation_user_list;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rl_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterInvitationUserList(this, dataList);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.srl_refresh);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The level defaults to 1 when the extra is missing; refresh and load-more reuse it.
        level = getIntent().getIntExtra("level", 1);
        mPresenter.loadInvitationUserList(level, currentPageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        mPresenter.loadInvitationUserList(level, currentPageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index advances before the request so the success callback can tell page 1 from later
        // pages.
        currentPageIndex++;
        mPresenter.loadInvitationUserList(level, currentPageIndex);
    }

    @Override
    public void loadInvitationUserListSuccess(List<UserInvitationInfo> data) {
        // One callback serves both refresh and load-more, so whichever of the header or footer is
        // active is closed.
        mRefreshLayout.closeHeaderOrFooter();
        // A page with fewer than 20 rows is taken as the last and turns load-more off. For
        // example, 20 rows keep it on and 7 turn it off.
        mRefreshLayout.setEnableLoadMore(data.size() >= 20);
        if (currentPageIndex == 1) {
            dataList.clear();
        } else if (data.size() == 0) {
            currentPageIndex--;
        }
        dataList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadInvitationUserListFailed(int errCode, String errMsg) {
        mRefreshLayout.closeHeaderOrFooter();
        // A failed later page rolls back the index; a failed page 1 keeps it at 1, so it never
        // drops below 1.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }
}
