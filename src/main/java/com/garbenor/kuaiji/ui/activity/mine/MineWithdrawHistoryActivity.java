/*
 * Shows the user's withdrawal records in a pull-to-refresh list, fetching pages from the server's
 * withdrawList call. initView wires the list and refresh layout, then asks for page 1. Refresh
 * asks for page 1 again, and load-more asks for the page after currentPageIndex. Each answer
 * arrives in load's callback, which replaces or extends the dataList the adapter reads and decides
 * whether more pages may be requested.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.Bill;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.ui.adapter.AdapterMineAccount;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: the user's withdrawals, newest first, page by page.
 */
public class MineWithdrawHistoryActivity extends BaseActivity {
    private SmartRefreshLayout mRefreshLayout;
    private AdapterMineAccount mAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    private final List<Bill> dataList = new ArrayList<>();
    /**
     * The last page that was actually shown; it moves only when a request succeeds, never when a
     * request is sent.
     */
    private int currentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_account;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("提现记录");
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
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(1));
        // Asks for the next page without changing currentPageIndex yet; the success callback
        // decides whether the index advances.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(currentPageIndex + 1));
        load(1);
    }

    private void load(int pageIndex) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().withdrawList(pageIndex), new ResponseCallBack<List<Bill>>() {
            @Override
            public void onSuccess(List<Bill> data) {
                mRefreshLayout.closeHeaderOrFooter();
                // A page with fewer than 20 items is taken as the last, so load-more turns off: 20
                // items leave it on, 7 turn it off. A refresh that brings back a full page 1 turns
                // it on again.
                mRefreshLayout.setEnableLoadMore(data.size() >= 20);
                if (pageIndex == 1) {
                    dataList.clear();
                }
                // An empty later page leaves currentPageIndex unchanged, so the next load-more
                // asks for that same page again.
                if (pageIndex == 1 || data.size() > 0) {
                    currentPageIndex = pageIndex;
                }
                dataList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onFailed(int code, String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Repeats the request with the page number captured by this callback, not with the
                // current value of currentPageIndex.
                load(pageIndex);
            }
        }, rp -> rp.getData());
    }
}
