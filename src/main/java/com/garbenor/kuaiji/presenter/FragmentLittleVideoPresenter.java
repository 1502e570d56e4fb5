/*
 * Loads one page of short videos through mModel and forwards the list of VideoListBean entries to
 * the view. Failures go to loadVideoListFailed before the base failure handling, and retry resends
 * the same page index.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.AliyunVideoListBean;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentLittleVideoContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentLittleVideoModel;

import java.util.List;

/**
 * 小视频 Presenter
 */
public class FragmentLittleVideoPresenter extends BasePresenter<FragmentLittleVideoModel, FragmentLittleVideoContract.View> {

    /**
     * pageIndex is final so retry repeats the same page; choosing the next page is left to the
     * caller.
     */
    public void loadVideoList(final int pageIndex) {
        mModel.loadVideoList(pageIndex, new ResponseCallBack<List<AliyunVideoListBean.VideoDataBean.VideoListBean>>() {
            @Override
            public void onSuccess(List<AliyunVideoListBean.VideoDataBean.VideoListBean> data) {
                if (mRootView != null) {
                    mRootView.loadVideoListSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadVideoListFailed(code, msg);
                }
                // The view is told first; then the base callback handles the failure and its
                // boolean is returned.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadVideoList(pageIndex, this);
                }
            }
        });
    }
}
