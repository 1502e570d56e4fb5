/*
 * Pages through the blacklist with the presenter and lets each row remove its user. load records
 * the requested page before calling myBlackList; the success callback adopts that page as
 * pageIndex and appends the data, and load-more asks for pageIndex + 1. Removal keeps the tapped
 * item in removing until removeBlackListSuccess takes it out of the list.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserBlacklist;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.ActivityMineBlockedListContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineBlockedListPresenter;
import com.garbenor.kuaiji.ui.adapter.AdapterBlockedList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：分页列出拉黑的用户，点“移出”把该用户移出黑名单。
 */
public class MineBlockedListActivity extends BaseActivity<ActivityMineBlockedListPresenter> implements ActivityMineBlockedListContract.View {
    private final List<UserBlacklist> list = new ArrayList<>();
    private AdapterBlockedList adapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Last page that loaded; it moves only on success, so a failed load-more retries the same
     * page.
     */
    private int pageIndex = 1;
    /** 正在加载的页 */
    private int loadingPage;
    /** 正在移出的用户 */
    private UserBlacklist removing;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_blocked_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("黑名单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rl_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterBlockedList(this, list, item -> {
            // The tapped item is remembered for removeBlackListSuccess, which removes whatever
            // removing holds when the reply arrives.
            removing = item;
            mPresenter.removeBlackList(item.getTargetId());
        });
        recyclerView.setAdapter(adapter);
        mRefreshLayout = findViewById(R.id.srl_refresh);
        // Refresh is off, so the list is only ever appended to, and page 1 is loaded once from
        // initView.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(layout -> load(pageIndex + 1));
        load(1);
    }

    private void load(int page) {
        loadingPage = page;
        mPresenter.myBlackList(page);
    }

    @Override
    public void myBlackListSuccess(List<UserBlacklist> data) {
        mRefreshLayout.finishLoadMore();
        pageIndex = loadingPage;
        // Appends without clearing, because load(1) runs only once.
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // 一页 20 条，不满一页即已到底
        mRefreshLayout.setEnableLoadMore(data.size() >= 20);
    }

    @Override
    public void myBlackListFailure(int code, String msg) {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void removeBlackListSuccess(String msg) {
        // list.remove(Object) drops the first element equal to removing, and the toast then shows
        // the server's message.
        list.remove(removing);
        adapter.notifyDataSetChanged();
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void removeBlackListFailure(int code, String msg) {
    }
}
