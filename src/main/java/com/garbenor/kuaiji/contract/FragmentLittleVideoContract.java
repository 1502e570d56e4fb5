/*
 * Declares the MVP pair for a short-video feed: the Model loads one page of video entries, typed
 * as the nested VideoListBean inside AliyunVideoListBean, and the View receives that list or an
 * error code and message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.AliyunVideoListBean;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentLittleVideoContract {
    interface View extends IView {
        void loadVideoListSuccess(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList);
        void loadVideoListFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadVideoList(int pageIndex, ResponseCallBack<List<AliyunVideoListBean.VideoDataBean.VideoListBean>> callBack);
    }
}
