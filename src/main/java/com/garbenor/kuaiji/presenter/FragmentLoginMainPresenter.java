/*
 * Runs the login screen's requests: SMS code, phone login, WeChat, one-key and Alipay login.
 * ViewCallBack sends every failure to onApiFailed, and LoginCallBack adds onLoginSuccess. All four
 * login paths therefore end in the same pair of view calls and differ only in the model call and
 * its retry. The verify-code and Alipay auth-info requests use ViewCallBack directly, because
 * their results are strings with their own success methods.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.SMSTypeEnum;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentLoginMainContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentLoginMainModel;

/**
 * 登录页：发验证码，以及各种方式的登录；登录结果都交给 onLoginSuccess / onApiFailed。
 */
public class FragmentLoginMainPresenter extends BasePresenter<FragmentLoginMainModel, FragmentLoginMainContract.View> {

    /**
     * A reply whose failure goes to onApiFailed; retry repeats the call.
     */
    private abstract class ViewCallBack<T> extends ResponseCallBack<T> {
        /**
         * mRootView is read when the failure arrives, so a view detached by then gets nothing,
         * while the base handling still runs.
         */
        @Override
        public boolean onFailed(int code, String msg) {
            if (mRootView != null) {
                mRootView.onApiFailed(code, msg);
            }
            return super.onFailed(code, msg);
        }
    }

    /**
     * A login reply: the user goes to onLoginSuccess.
     */
    private abstract class LoginCallBack extends ViewCallBack<UserInfo> {
        @Override
        public void onSuccess(UserInfo userInfo) {
            if (mRootView != null) {
                mRootView.onLoginSuccess(userInfo);
            }
        }
    }

    /**
     * type is converted with getCode() for the first send and for each retry, so it must not be
     * null.
     */
    public void getVerifyCode(String phone, SMSTypeEnum type) {
        mModel.getVerify(phone, type.getCode(), new ViewCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                if (mRootView != null) {
                    mRootView.onVerifyCodeSuccess(msg);
                }
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getVerify(phone, type.getCode(), this);
                }
            }
        });
    }

    /**
     * phone and verifyCode are captured so a retry sends the same code again.
     */
    public void login(String phone, String verifyCode) {
        mModel.login(phone, verifyCode, new LoginCallBack() {
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.login(phone, verifyCode, this);
                }
            }
        });
    }

    public void loginByWechat(String openid, String nickname, String gender, String province, String country,
                              String headimgurl, String unionid) {
        // The model receives the WeChat fields in its own order, unionid first and headimgurl
        // before gender, not in the order of this method's parameters; the retry uses the same
        // order.
        mModel.loginByWechat(unionid, openid, nickname, headimgurl, gender, province, country, new LoginCallBack() {
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loginByWechat(unionid, openid, nickname, headimgurl, gender, province, country, this);
                }
            }
        });
    }

    /**
     * The token is sent unchanged and resent as is on retry.
     */
    public void loginOneKey(String token) {
        mModel.loginOneKey(token, new LoginCallBack() {
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loginOneKey(token, this);
                }
            }
        });
    }

    public void getAlipayAuthInfo() {
        mModel.getAlipayAuthInfo(new ViewCallBack<String>() {
            @Override
            public void onSuccess(String authInfo) {
                if (mRootView != null) {
                    mRootView.onAuthInfoSuccess(authInfo);
                }
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getAlipayAuthInfo(this);
                }
            }
        });
    }

    /**
     * As with the other logins, success and failure come from LoginCallBack; only the retry is
     * defined here.
     */
    public void loginByAlipay(String authCode, String alipayOpenId, String memo) {
        mModel.loginByAlipay(authCode, alipayOpenId, memo, new LoginCallBack() {
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loginByAlipay(authCode, alipayOpenId, memo, this);
                }
            }
        });
    }
}
