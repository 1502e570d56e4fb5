/*
 * Declares the MVP pair for a paged picture feed: the Model loads one page of BeautifulPic items
 * by page number, and the View gets the list or an error code and message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.BeautifulPic;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentBeautifulPicContract {
    interface View extends IView {
        void loadPicSuccess(List<BeautifulPic> data);
        void loadPicFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadBeautifulPic(int page, ResponseCallBack<List<BeautifulPic>> callBack);
    }
}
