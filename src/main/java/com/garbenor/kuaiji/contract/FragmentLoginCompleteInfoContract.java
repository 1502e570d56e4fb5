/*
 * Declares the MVP pair for completing a new account's basic profile: the Model submits a nickname
 * and a GenderEnum and yields a UserInfo, which the View receives, or a code and message on
 * failure.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

public interface FragmentLoginCompleteInfoContract {
    interface View extends IView {
        void onCompleteInfoSuccess(UserInfo userInfo);
        void onApiFailed(int code, String message);
    }

    interface Model extends IModel {
        void completeInfoBase(String nickName, GenderEnum gender, ResponseCallBack<UserInfo> callBack);
    }
}
