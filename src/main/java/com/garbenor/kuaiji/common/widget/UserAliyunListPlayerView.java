/*
 * Lays a vertical RecyclerView of cover images over one shared AliListPlayer and snaps it a page
 * at a time. Videos enter the player through addUrl with a uid. The correlation table maps a list
 * position to that uid, and moveTo looks the uid up and points the player at it with the held
 * StsInfo. When a scroll settles on a new, fully visible page, the player moves there and starts;
 * tapping any page toggles pause. setCorrelationTable calls moveTo at once with whatever StsInfo
 * is held then, so set the StsInfo first.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.source.StsInfo;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.AliyunVideoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen, page-by-page list of a user's little videos on the Aliyun list player. Each page
 * shows the video's cover; settling on a page plays its video, found through the correlation
 * table (list position to the uid its URL was added with). A tap pauses or resumes.
 */
public class UserAliyunListPlayerView extends FrameLayout {
    private final AliListPlayer mListPlayer;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    /**
     * Backs the adapter with cover data only; the video sources are held by the player.
     */
    private final List<AliyunVideoListBean.VideoDataBean.VideoListBean> mVideoList = new ArrayList<>();
    private StsInfo mStsInfo;
    /**
     * Maps list position to uid; a position missing from it makes moveTo do nothing.
     */
    private SparseArray<String> mCorrelationTable = new SparseArray<>();
    /**
     * Position last handed to the player, -1 until the first successful moveTo; it keeps a settle
     * on the same page from moving the player again.
     */
    private int mCurrentPosition = -1;

    public UserAliyunListPlayerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mListPlayer = AliPlayerFactory.createAliListPlayer(context);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The snap helper settles on one whole item per fling, so the first completely visible
        // item is the page in view.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(new VideoAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Gives NO_POSITION when no item is wholly shown, for example when the list is
                    // empty.
                    int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION && position != mCurrentPosition) {
                        moveTo(position);
                        mListPlayer.start();
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStsInfo(StsInfo stsInfo) {
        mStsInfo = stsInfo;
    }

    public void setData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> list) {
        mVideoList.clear();
        mVideoList.addAll(list);
        // Only the covers are redrawn; the player's sources and the table are left as they were
        // and must be kept in step separately.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void addUrl(String url, String uid) {
        mListPlayer.addUrl(url, uid);
    }

    /**
     * Takes the table and readies the first video; it starts with the first onPauseClick.
     */
    public void setCorrelationTable(SparseArray<String> correlationTable) {
        mCorrelationTable = correlationTable;
        // When position 0 has a uid, it becomes the current position, so the scroll listener skips
        // page 0 until another page has been chosen.
        moveTo(0);
    }

    /**
     * Pauses a playing video and resumes a paused one.
     */
    public void onPauseClick() {
        if (mListPlayer.isPlaying()) {
            mListPlayer.pause();
        } else {
            mListPlayer.start();
        }
    }

    public void destroy() {
        // Call once when the host is done; nothing here creates mListPlayer again.
        mListPlayer.release();
    }

    /**
     * mCurrentPosition changes only when the table has a uid for the position, so a missing entry
     * leaves the player on its previous video.
     */
    private void moveTo(int position) {
        String uid = mCorrelationTable.get(position);
        if (uid == null) {
            return;
        }
        mCurrentPosition = position;
        mListPlayer.moveTo(uid, mStsInfo);
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every page's click goes to the one shared player, whichever page is in view.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_little_player, parent, false);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPauseClick();
                }
            });
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AsyncImageView cover = holder.itemView.findViewById(R.id.iv_cover);
            // Only the cover is bound here; the holder holds no reference to the player.
            cover.setUrl(mVideoList.get(position).getCoverUrl()).load();
        }

        @Override
        public int getItemCount() {
            return mVideoList.size();
        }
    }
}
