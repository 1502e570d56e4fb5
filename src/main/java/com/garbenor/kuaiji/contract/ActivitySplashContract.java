/*
 * Declares the MVP pair for the splash screen, where the Model fetches the current UserInfo and
 * the client system config, each through its own ResponseCallBack. Both View failure hooks take
 * only a message, with no error code.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

public interface ActivitySplashContract {
    interface View extends IView {
        void onUserInfoSuccess(UserInfo userInfo);
        void onUserInfoFailed(String errMsg);
        void onSystemConfigSuccess(SystemConfigClient data);
        void onSystemConfigFailed(String errMsg);
    }

    interface Model extends IModel {
        void getUserInfo(ResponseCallBack<UserInfo> callBack);
        void getSystemConfig(ResponseCallBack<SystemConfigClient> callBack);
    }
}
