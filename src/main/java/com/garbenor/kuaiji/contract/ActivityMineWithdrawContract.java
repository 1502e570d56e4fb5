/*
 * Declares the withdrawal page's contract. freshPageInfo loads the page's WithdrawPageInfo, and
 * addWithdraw submits a cash amount with a type. The Alipay path has two model calls:
 * getAlipayAuthInfo answers onAuthInfoSuccess, and loginByAlipay answers onLoginSuccess. The
 * WeChat login also answers onLoginSuccess. Every failure goes to onApiFailed.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.bean.WithdrawPageInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

/**
 * 提现：页面金额、提交提现、绑定微信或支付宝。
 */
public interface ActivityMineWithdrawContract {
    interface View extends IView {
        void freshPageInfoSuccess(WithdrawPageInfo withdrawPageInfo);

        void onAddWithdrawSuccess(String message);

        void onApiFailed(int code, String message);

        void onAuthInfoSuccess(String authInfo);

        void onLoginSuccess(UserInfo userInfo);
    }

    interface Model extends IModel {
        void freshPageInfo(ResponseCallBack<WithdrawPageInfo> callBack);

        void addWithdraw(float cash, int type, ResponseCallBack<String> callBack);

        void loginByWechat(String openid, String nickname, String gender, String province, String country,
                           String headimgurl, String unionid, ResponseCallBack<UserInfo> callBack);

        void getAlipayAuthInfo(ResponseCallBack<String> callBack);

        void loginByAlipay(String authCode, String alipayOpenId, String userId, ResponseCallBack<UserInfo> callBack);
    }
}
