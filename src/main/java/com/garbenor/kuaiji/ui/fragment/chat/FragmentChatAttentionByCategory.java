/*
 * Shows one paged list of Attention records for a single category, which is chosen by the code
 * passed to newInstance and read in initData. loadData asks the presenter for page
 * currentPageIndex. The presenter replies through loadAttentionSuccess or loadAttentionFailed,
 * which merge the results into dataList, the list shared with the adapter. After each change the
 * unread count is posted on RxBus as an AttentionUnreadUpdateEvent for the tab badges. Refresh
 * resets to page 1, and load-more advances the page, stepping back when a page fails or comes back
 * empty.
 */
package com.garbenor.kuaiji.ui.fragment.chat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.Attention;
import com.garbenor.kuaiji.common.enums.AttentionCategoryEnum;
import com.garbenor.kuaiji.common.event.AttentionUnreadUpdateEvent;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.event.VisitMeEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.contract.FragmentChatAttentionByCategoryContract;
import com.garbenor.kuaiji.presenter.FragmentChatAttentionByCategoryPresenter;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.adapter.AdapterAttention;
import com.garbenor.kuaiji.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentChatAttentionByCategory extends BaseFragment<FragmentChatAttentionByCategoryPresenter> implements FragmentChatAttentionByCategoryContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    private BaseRecyclerAdapter mAdapter;

    /**
     * The adapter holds this same instance, so it is only ever changed in place (clear, addAll,
     * add) and followed by a notify.
     */
    private List<Attention> dataList = new ArrayList<>();
    /**
     * Stays UNKNOWN until initData reads the argument; for UNKNOWN, loadData sends no request.
     */
    private AttentionCategoryEnum category = AttentionCategoryEnum.UNKNOWN;


    /**
     * The category code is kept in the arguments bundle, which Android restores when the fragment
     * is recreated.
     */
    public static FragmentChatAttentionByCategory newInstance(int categoryCode) {

        FragmentChatAttentionByCategory fragment = new FragmentChatAttentionByCategory();
        Bundle bundle = new Bundle();
        bundle.putInt("attentionCategory", categoryCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_attention_by_category;
    }


    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AdapterAttention(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<Attention>() {
            @Override
            public void onItemClick(int position, Attention attention) {
                // 我喜欢的列表和有消息的列表直接打开对方的主页
                if (category == AttentionCategoryEnum.ME_LIKE || category == AttentionCategoryEnum.HAS_MESSAGE) {
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", attention.getTargetId().longValue());
                    return;
                }

                // 根据category来区分已读消息的类型
                int onlyVisit = category == AttentionCategoryEnum.LIKE_ME ? 0 : 1;
                // The page opens right after the request without waiting; the local isRead flag
                // and the badge change only when the presenter reports success.
                mPresenter.readAttention(attention.getId(), onlyVisit, new FragmentChatAttentionByCategoryPresenter.OnReadStatusListener() {
                    @Override
                    public void onReadSuccess() {
                        attention.setIsRead(1);
                        mAdapter.notifyDataSetChanged();
                        computeUnreadCount();
                    }
                });
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", attention.getUserId().longValue());
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // getArguments is filled by newInstance; a fragment built without it would throw here.
        category = AttentionCategoryEnum.getByCode(getArguments().getInt("attentionCategory"));
        loadData();
    }

    /**
     * A 1-based page number; it is changed before a request and corrected afterwards by the result
     * handlers.
     */
    int currentPageIndex = 1;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; if that page fails or is empty, the handlers step it back
        // so the next load-more asks for the same number again.
        currentPageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // A login or logout reloads from page 1; while logged out, loadData clears the list
        // instead.
        onRefresh(mRefreshLayout);
    }


    @Override
    public void loadAttentionSuccess(List<Attention> attentions) {
        if (mRefreshLayout != null) {
            // A page with fewer than 20 items is treated as the last one: 20 items keep load-more
            // enabled, and 7 items disable it.
            if (attentions.size() < 20) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mRefreshLayout.closeHeaderOrFooter();
            // Page 1 replaces the list; later pages append to it.
            if (currentPageIndex == 1) {
                dataList.clear();
            }
            // An empty later page, such as page 3, shows the no-more-data toast and sets the index
            // back to 2, so the next load-more asks for page 3 again.
            if (attentions.size() == 0) {
                if (currentPageIndex > 1) {
                    ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
                }
                if (currentPageIndex > 1) {
                    currentPageIndex--;
                }
            }

            dataList.addAll(attentions);
            mAdapter.notifyDataSetChanged();
        }

        computeUnreadCount();

        // The empty or content state follows the whole list, not only the last page.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadAttentionFailed(int code, String msg) {
        // Rows already loaded stay visible on failure; the error state appears only when nothing
        // is loaded.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Undoes the increment from onLoadMore so that the failed page is requested again next
        // time; page 1 stays at 1.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    private void loadData() {
        // When the login check fails, the fragment shows an empty list, resets paging and posts a
        // zero unread count instead of requesting data.
        if (!InterceptUtil.LoginIntercept(true)) {
            mRefreshLayout.closeHeaderOrFooter();
            dataList.clear();
            mLoadingLayout.showEmpty();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                currentPageIndex = 1;
                computeUnreadCount();
            }
            return;
        }
        // UNKNOWN and any category without a case here send no request at all.
        switch (category) {
            case LIKE_ME:
                mPresenter.loadLikeMeList(currentPageIndex);
                break;
            case LOOK_ME:
                mPresenter.loadLookMeList(currentPageIndex);
                break;

            case ME_LIKE:
                mPresenter.loadMeLike(currentPageIndex);
                break;
            case HAS_MESSAGE:
                mPresenter.loadHasMessage(currentPageIndex);
                break;
        }
    }


    private void computeUnreadCount() {

        // ME_LIKE lists never post an unread count.
        if (category == AttentionCategoryEnum.ME_LIKE) {
            return;
        }

        // Counts records with isRead == 0; for example, 5 records with two unread post 2 for this
        // category.
        int unreadCount = 0;

        for (Attention data : dataList) {
            if (data.getIsRead() == 0) {
                unreadCount++;
            }
        }

        AttentionUnreadUpdateEvent event = AttentionUnreadUpdateEvent.builder().category(category).unreadCount(unreadCount).build();
        RxBus.get().send(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionMeEvent(VisitMeEvent event) {
        // Only the LOOK_ME list takes live visit events; every other list ignores them.
        if (category != AttentionCategoryEnum.LOOK_ME) {
            return;
        }

        if (event.getAttention() != null) {
            if (dataList.size() == 0) {
                mLoadingLayout.showContent();
            }

            // 先把已经存在的过滤掉
            for (Attention attention : dataList) {
                // A record with the same id already in the list ends the event with no change, so
                // repeated visits are not duplicated.
                if (attention.getId().longValue() == event.getAttention().getId().longValue()) {
                    return;
                }
            }

            // New visitors go on top and are included in the unread total posted next.
            dataList.add(0, event.getAttention());
            computeUnreadCount();
            mAdapter.notifyDataSetChanged();
        }
    }

}
