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
        /**
         * Same name as the password login in FragmentLoginMainContract, but the second argument is
         * a verification code.
         */
        void login(String phone, String VerificationCode, ResponseCallBack<UserInfo> callBack);
    }
}
