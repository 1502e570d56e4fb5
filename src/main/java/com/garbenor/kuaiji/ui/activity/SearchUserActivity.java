/*
 * Runs keyword searches for users through HttpModelUtil and shows the results in a RecyclerView
 * inside a SmartRefreshLayout and a LoadingLayout. The search button stores the trimmed keyword
 * and requests page 1; load-more requests the page after currentPageIndex with the same stored
 * keyword. The callback replaces or extends dataList, switches the loading layout between content,
 * empty and error, and turns load-more on only after a full page.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.adapter.AdapterSearchUser;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 搜索用户: users found by a keyword, page by page; a tap opens the user's profile.
 */
public class SearchUserActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)       TextView           tvTopTitle;
    @BindView(R.id.rl_recycler)        RecyclerView       mRecyclerView;
    @BindView(R.id.srl_refresh)        SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)     LoadingLayout      mLoadingLayout;
    @BindView(R.id.et_search_content)  EditText           etSearchContent;
    private final List<UserInfo> dataList = new ArrayList<>();
    private AdapterSearchUser mAdapter;
    /**
     * Keyword of the last search started from the button; load-more and retry reuse it, so editing
     * the field changes nothing until the button is pressed again.
     */
    private String keyword = "";
    /**
     * Page last loaded successfully; it advances only in onSuccess, so a failed load-more asks for
     * the same next page again.
     */
    private int currentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_search_user;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterSearchUser(this, dataList);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClick(int position, UserInfo userInfo) {
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", userInfo.getId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh stays off; load-more starts disabled and is switched on by the first
        // result of 20 or more users.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> search(currentPageIndex + 1));
        mLoadingLayout.showContent();
    }

    @OnClick(R.id.tv_btn_search)
    public void viewClick(View view) {
        keyword = etSearchContent.getText().toString().trim();
        // An empty or all-space entry shows a toast and leaves the previous results untouched.
        if (keyword.isEmpty()) {
            ToastUtil.toastShortMessage("请输入搜索内容");
            return;
        }
        mLoadingLayout.showLoading();
        search(1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void search(int pageIndex) {
        HttpModelUtil.getInstance().searchUser(keyword, pageIndex, new ResponseCallBack<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data) {
                // The page is recorded only on success; page 1 clears the list, so a new keyword
                // replaces the old results instead of appending to them.
                currentPageIndex = pageIndex;
                mRefreshLayout.finishLoadMore();
                // A page with fewer than 20 users is taken as the last one, e.g. 20 results leave
                // load-more on and 7 turn it off.
                mRefreshLayout.setEnableLoadMore(data.size() >= 20);
                if (pageIndex == 1) {
                    dataList.clear();
                }
                dataList.addAll(data);
                mAdapter.notifyDataSetChanged();
                if (dataList.isEmpty()) {
                    mLoadingLayout.showEmpty();
                } else {
                    mLoadingLayout.showContent();
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                mRefreshLayout.finishLoadMore();
                // The error view replaces the list only when nothing is shown yet; a failed later
                // page keeps the loaded users on screen.
                if (dataList.isEmpty()) {
                    mLoadingLayout.showError();
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Repeats the request for the same page with the stored keyword.
                search(pageIndex);
            }
        });
    }
}
