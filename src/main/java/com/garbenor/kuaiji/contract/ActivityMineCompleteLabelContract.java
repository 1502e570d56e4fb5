/*
 * Declares the second profile-completion page's contract. One model call sends the birthday,
 * height, WeChat account and character, and answers the view with a UserInfo or with an error code
 * and message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

/**
 * 完善资料第二页：年龄、身高、微信号、性格标签。
 */
public interface ActivityMineCompleteLabelContract {
    interface View extends IView {
        void completeUserInfoDetailTwoSuccess(UserInfo userInfo);

        void completeUserInfoDetailTwoFailure(int code, String msg);
    }

    interface Model extends IModel {
        void completeUserInfoDetailTwo(String birthday, Integer height, String wxAccount, String character, ResponseCallBack<UserInfo> callBack);
    }
}
