/*
 * Shows short-video covers in a two-column grid, loaded page by page through the presenter.
 * Refresh sets the page to 1 and load-more raises it. The success and failure handlers lower it
 * again when a page is empty or fails. dataList is shared with the nested VideoAdapter. A tap
 * builds a play list from the tapped item to the end of the loaded list and hands it to
 * ToVideoPlayActivityUtil.goWithPlayList.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.AliyunVideoListBean.VideoDataBean.VideoListBean;
import com.garbenor.kuaiji.common.bean.LittleVideo;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.contract.FragmentLittleVideoContract;
import com.garbenor.kuaiji.presenter.FragmentLittleVideoPresenter;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;
import com.garbenor.kuaiji.util.ToVideoPlayActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频: a two-column grid of video covers, paged from 1. Tapping a cover plays the list from
 * that video on in UserLittlePlayerActivity.
 */
public class FragmentLittleVideo extends BaseFragment<FragmentLittleVideoPresenter> implements FragmentLittleVideoContract.View, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;
    /**
     * The same list object the adapter reads, so it is changed in place and never reassigned.
     */
    private final List<VideoListBean> dataList = new ArrayList<>();
    private VideoAdapter mAdapter;
    private int currentPageIndex = 1;

    public static FragmentLittleVideo newInstance(int viewTag) {
        FragmentLittleVideo fragment = new FragmentLittleVideo();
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
        mRootView.setTag(getArguments().getInt("viewTag"));
        mRefreshLayout = mRootView.findViewById(R.id.srl_refresh);
        mLoadingLayout = mRootView.findViewById(R.id.loading_layout);
        RecyclerView recyclerView = mRootView.findViewById(R.id.rl_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new VideoAdapter(getContext(), dataList);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<VideoListBean>() {
            @Override
            public void onItemClick(int position, VideoListBean data) {
                // With 10 videos loaded and a tap on position 3, the list holds items 3 to 9,
                // seven videos in grid order; videos not yet loaded are left out.
                ArrayList<LittleVideo> playList = new ArrayList<>();
                // subList is a view of dataList, read at once into new LittleVideo objects, so
                // later changes to dataList do not reach the play list.
                for (VideoListBean bean : dataList.subList(position, dataList.size())) {
                    // Only the id, the URL and the cover are copied; the cover goes into
                    // videoCoverUrl.
                    LittleVideo video = new LittleVideo();
                    video.setVideoId(bean.getVideoId());
                    video.setVideoUrl(bean.getVideoUrl());
                    video.setVideoCoverUrl(bean.getCoverUrl());
                    playList.add(video);
                }
                ToVideoPlayActivityUtil.goWithPlayList(playList);
            }
        });
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading state and reloads the current page rather than page 1.
                mLoadingLayout.showLoading();
                mPresenter.loadVideoList(currentPageIndex);
            }
        });
        mPresenter.loadVideoList(currentPageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset to 1 before the request so that the success path clears the old items.
        currentPageIndex = 1;
        mPresenter.loadVideoList(currentPageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; the handlers below lower it again on an empty or failed page.
        currentPageIndex++;
        mPresenter.loadVideoList(currentPageIndex);
    }

    @Override
    public void loadVideoListSuccess(List<VideoListBean> videoList) {
        // A null refresh layout means initView has not set up the views, so the result is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.closeHeaderOrFooter();
        // If load-more to page 4 returns no videos, a toast shows and the index returns to 3, so
        // the next load-more asks for 4 again.
        if (currentPageIndex == 1) {
            dataList.clear();
        } else if (videoList.isEmpty()) {
            ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            currentPageIndex--;
        }
        dataList.addAll(videoList);
        mAdapter.notifyDataSetChanged();
        // Decided on the whole list, so an empty later page keeps the grid shown.
        if (dataList.isEmpty()) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadVideoListFailed(int errCode, String errMsg) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.closeHeaderOrFooter();
        // The error state replaces the grid only when nothing is loaded; otherwise the failure
        // only closes the header or footer.
        if (dataList.isEmpty()) {
            mLoadingLayout.showError();
        }
        // Undoes onLoadMore's increment so the same page is requested next time; page 1 never
        // drops below 1.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    /** One cover a cell. */
    static class VideoAdapter extends BaseRecyclerAdapter<VideoListBean> {
        VideoAdapter(Context context, List<VideoListBean> datas) {
            super(context, datas);
        }

        @Override
        public int onBindLayout() {
            return R.layout.item_little_video;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
            // An anonymous holder that only sets the cover image; item_pic is looked up again on
            // every bind rather than kept.
            return new BaseViewHolder<VideoListBean>(itemView) {
                @Override
                protected void onBind(VideoListBean data) {
                    ((AsyncImageView) itemView.findViewById(R.id.item_pic)).setUrl(data.getCoverUrl()).load();
                }
            };
        }
    }
}
