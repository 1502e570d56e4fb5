/*
 * Declares the MVP pair for customer-service message sessions: the Model loads one page of
 * sessions filtered by a String key, and the View receives the resulting list or an error code and
 * message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.CustomerServiceMessageSessionList;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentChatCustomerServiceContract {
    interface View extends IView {
        void loadDataSuccess(List<CustomerServiceMessageSessionList> data);
        void loadDataFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadData(String key, int page, ResponseCallBack<List<CustomerServiceMessageSessionList>> callBack);
    }
}
