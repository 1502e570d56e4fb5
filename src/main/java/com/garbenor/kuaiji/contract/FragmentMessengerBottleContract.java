/*
 * Declares the MVP pair for the messenger-bottle tab: the Model loads one page of
 * PrivateMessageSessionList entries, and the View receives that list or an error code and message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.PrivateMessageSessionList;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentMessengerBottleContract {
    interface View extends IView {
        void loadDataSuccess(List<PrivateMessageSessionList> data);
        void loadDataFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadData(int page, ResponseCallBack<List<PrivateMessageSessionList>> callBack);
    }
}
