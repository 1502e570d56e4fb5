/*
 * Declares the MVP pair for the main login screen. The Model offers several login calls: phone
 * with verification code, loginByWechat, loginOneKey with a token, and loginByAlipay, and each one
 * yields a UserInfo. getAlipayAuthInfo is the only call that yields a plain String, which matches
 * the View's onAuthInfoSuccess.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

public interface FragmentLoginMainContract {
    interface View extends IView {
        void onLoginSuccess(UserInfo userInfo);
        void onApiFailed(int code, String message);
        void onAuthInfoSuccess(String authInfoStr);
        void onVerifyCodeSuccess(String message);
    }

    interface Model extends IModel {
        void login(String phone, String verifyCode, ResponseCallBack<UserInfo> callBack);
        /**
         * Every profile field here, gender included, travels as a String, unlike the GenderEnum
         * used when completing the profile.
         */
        void loginByWechat(String unionId, String openId, String nickName, String avatar, String gender,
                           String provinceName, String countryName, ResponseCallBack<UserInfo> callBack);
        void loginOneKey(String token, ResponseCallBack<UserInfo> callBack);
        void getAlipayAuthInfo(ResponseCallBack<String> callBack);
        void loginByAlipay(String authCode, String alipayOpenId, String userId, ResponseCallBack<UserInfo> callBack);
    }
}
