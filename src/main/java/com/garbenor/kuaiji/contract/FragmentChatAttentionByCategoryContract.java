/*
 * Declares the MVP pair for attention lists. The Model pages through two lists, getAttentionMeList
 * and getMyAttentionList, each filtered by an onlyVisit int flag, and it marks a single attention
 * as read. Both list calls share the View's success and failure hooks.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.Attention;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentChatAttentionByCategoryContract {
    interface View extends IView {
        void loadAttentionSuccess(List<Attention> data);
        void loadAttentionFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void getAttentionMeList(int onlyVisit, int pageIndex, ResponseCallBack<List<Attention>> callBack);
        void getMyAttentionList(int onlyVisit, int pageIndex, ResponseCallBack<List<Attention>> callBack);
        void readAttention(Long attentionId, int onlyVisit, ResponseCallBack<String> callBack);
    }
}
