/*
 * List reply whose element is the nested VideoListBean type inside
 * AliyunVideoListBean.VideoDataBean, not a top-level bean.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.AliyunVideoListBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of getVideoList: data is one page of videos.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpVideoList extends BaseResponse {
    private List<AliyunVideoListBean.VideoDataBean.VideoListBean> data;
}
