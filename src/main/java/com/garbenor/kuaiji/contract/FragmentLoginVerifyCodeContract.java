/*
 * Declares the MVP pair for the verification-code login step: the Model logs in with a phone
 * number and code, yielding UserInfo. The View has hooks for login success, a verify-code success
 * message, and failures.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

public interface FragmentLoginVerifyCodeContract {
    interface View extends IView {
        void onApiFailed(int code, String message);
        void onVerifyCodeSuccess(String message);
        void onLoginSuccess(UserInfo userInfo);
    }

    interface Model extends IModel {
        void login(String phone, String verifyCode, ResponseCallBack<UserInfo> callBack);
    }
}
