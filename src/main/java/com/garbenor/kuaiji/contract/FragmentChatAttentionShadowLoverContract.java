/*
 * Declares the MVP pair for the shadow-lover list: the Model loads one page of ShadowLover
 * entries, and the View receives that list or an error code and message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.ShadowLover;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentChatAttentionShadowLoverContract {
    interface View extends IView {
        void loadSuccess(List<ShadowLover> data);
        void loadFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void getMyShadowLoverList(int page, ResponseCallBack<List<ShadowLover>> callBack);
    }
}
