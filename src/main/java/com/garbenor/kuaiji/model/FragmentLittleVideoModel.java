/*
 * Fetches one page of the short-video list per call and hands the reply's payload, a List of the
 * nested VideoListBean type, to the callback. The page index passes through unchanged and pages
 * are not merged here.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.AliyunVideoListBean;
import com.garbenor.kuaiji.contract.FragmentLittleVideoContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.List;

/**
 * 小视频列表（getVideoList），按页加载。
 */
public class FragmentLittleVideoModel implements FragmentLittleVideoContract.Model {

    @Override
    public void loadVideoList(int pageIndex, ResponseCallBack<List<AliyunVideoListBean.VideoDataBean.VideoListBean>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().getVideoList(pageIndex), callBack, rp -> rp.getData());
    }
}
