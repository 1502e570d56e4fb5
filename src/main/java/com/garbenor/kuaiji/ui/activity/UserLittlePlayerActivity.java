/*
 * Plays a list of short videos passed in the intent. initView gives the list player view the
 * access key pair held in the runtime system config and reads the "videoList" extra. fillVideoData
 * then converts each LittleVideo into a player list bean and registers its URL under a fresh UUID.
 * The back button, back press and lifecycle callbacks all forward to the player view, which is
 * destroyed before the activity finishes.
 */
package com.garbenor.kuaiji.ui.activity;

import android.util.SparseArray;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.StsInfo;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.AliyunVideoListBean;
import com.garbenor.kuaiji.common.bean.LittleVideo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.StatusBarUtil;
import com.garbenor.kuaiji.common.widget.UserAliyunListPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UserLittlePlayerActivity extends BaseActivity {

    @BindView(R.id.list_player_view)
    UserAliyunListPlayerView mListPlayerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private SparseArray<String> mSparseArray;
    List<LittleVideo> playList;
    int playStartPosition = 0;

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(UserLittlePlayerActivity.this, false);
        if (mListPlayerView != null) {
            StsInfo stsInfo = new StsInfo();
            stsInfo.setAccessKeyId(RuntimeData.getInstance().getSystemConfigClient().getAccessKeyId());
            stsInfo.setAccessKeySecret(RuntimeData.getInstance().getSystemConfigClient().getAccessKeySecret());
            mListPlayerView.setStsInfo(stsInfo);
        }
        // getExtras() must be non-null here; a missing list comes back null, which fillVideoData
        // treats like an empty one.
        playList = getIntent().getExtras().getParcelableArrayList("videoList");
        fillVideoData(playList);
    }

    private void fillVideoData(List<LittleVideo> playList) {
        // Null or empty input returns early and leaves the player without data.
        if (playList == null || playList.size() <= 0){
            return;
        }
        List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList = new ArrayList<>();
        for (LittleVideo littleVideo:playList){
            AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean = new AliyunVideoListBean.VideoDataBean.VideoListBean();

            videoListBean.setCoverUrl(littleVideo.getVideoCoverUrl());
            // The cover URL also serves as the first frame, both ids take the video id, and both
            // statuses are set to "success" for every item.
            videoListBean.setFirstFrameUrl(littleVideo.getVideoCoverUrl());
            videoListBean.setVideoUrl(littleVideo.getVideoUrl());
            videoListBean.setId(littleVideo.getVideoId());
            videoListBean.setVideoId(littleVideo.getVideoId());
            videoListBean.setCensorStatus("success");
            videoListBean.setStatus("success");

            videoList.add(videoListBean);
        }
        mSparseArray = new SparseArray<>();
        mListPlayerView.setData(videoList);
        // The array was just created, so currentIndex is 0 and the keys run from 0 to n-1.
        // Example: three videos give keys 0, 1 and 2, each mapped to the UUID passed to addUrl for
        // that video.
        int currentIndex = mSparseArray.size();
        for (int i = 0; i < videoList.size(); i++) {
            String uuid = UUID.randomUUID().toString();
            mListPlayerView.addUrl(videoList.get(i).getVideoUrl(), uuid);
            mSparseArray.put(currentIndex + i, uuid);
        }
        mListPlayerView.setCorrelationTable(mSparseArray);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (mListPlayerView != null){
            // The player is destroyed before finishing so playback stops with the screen.
            mListPlayerView.destroy();
        }
        finish();
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Releases the player once the default back handling has run, then finishes.
        super.onBackPressed();
        if (mListPlayerView != null){
            mListPlayerView.destroy();
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListPlayerView != null){
            mListPlayerView.onPauseClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListPlayerView != null){
            // Destroys the player also when the activity ends without the back button.
            mListPlayerView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListPlayerView != null){
            mListPlayerView.onPauseClick();
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_user_little_player;
    }
}
