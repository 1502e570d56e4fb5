/*
 * Loads the contact-us configuration and unpacks its data object into five separate values for the
 * view. The five values are whether customer service can be provided, the service list, the
 * current service, the reason service is not provided, and tips. Failures go to the view before
 * the base handling runs, and a retry reloads with the same callback.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineContactUsContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineContactUsModel;
import com.garbenor.kuaiji.net.http.responsebean.RpContactUsConfig;

public class ActivityMineContactUsPresenter extends BasePresenter<ActivityMineContactUsModel, ActivityMineContactUsContract.View> {

    public void loadConfig() {
        mModel.loadConfig(new ResponseCallBack<RpContactUsConfig>() {
            @Override
            public void onSuccess(RpContactUsConfig data) {
                if (mRootView != null) {
                    // getData() is called once per field, and all five values are read from the
                    // same response object.
                    mRootView.loadConfigSuccess(data.getData().getCanCustomerServiceProvide(),
                            data.getData().getCustomerServiceList(),
                            data.getData().getCurrentCustomerService(),
                            data.getData().getNotProvideServiceReason(),
                            data.getData().getTips());
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    // The failure code and message go to the view unchanged.
                    mRootView.loadConfigFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadConfig(this);
                }

            }
        });
    }
}
