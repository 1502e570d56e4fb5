/*
 * Declares the contact-us page's contract. The model returns the raw RpContactUsConfig, and the
 * view takes it unpacked into five arguments: whether customer service can be provided, the
 * service list, the current service, the reason when it is not provided, and tips.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.RpContactUsConfig;

import java.util.List;

/**
 * 联系我们：客服配置。
 */
public interface ActivityMineContactUsContract {
    interface View extends IView {
        void loadConfigSuccess(int canCustomerServiceProvide, List<String> customerServiceList, String currentCustomerService,
                               String notProvideServiceReason, String tips);

        void loadConfigFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadConfig(ResponseCallBack<RpContactUsConfig> callBack);
    }
}
