/*
 * Declares the deposit refund contract. It has one model call with no arguments, answered with a
 * UserInfo on success or with an error code and message on failure.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

/**
 * 余额：退还保证金。
 */
public interface ActivityMineBalanceContract {
    interface View extends IView {
        void refundSecurityDepositSuccess(UserInfo userInfo);

        void refundSecurityDepositFailure(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void refundSecurityDeposit(ResponseCallBack<UserInfo> callBack);
    }
}
