/*
 * Drives the withdraw screen: it refreshes the page's figures, submits a withdrawal, and binds a
 * WeChat or Alipay account. Two private callback bases share the wiring. ViewCallBack sends every
 * failure to onApiFailed, and LoginCallBack also sends a returned UserInfo to onLoginSuccess. Each
 * method therefore supplies only an onSuccess where needed, plus a retry that repeats its own
 * model call. getAlipayAuthInfo only returns an auth string to the view; the bind itself happens
 * in loginByAlipay.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.bean.WithdrawPageInfo;
import com.garbenor.kuaiji.common.enums.WithdrawTypeEnum;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineWithdrawContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineWithdrawModel;

/**
 * 提现页：页面金额、提交提现，以及绑定微信或支付宝；失败都交给 onApiFailed。
 */
public class ActivityMineWithdrawPresenter extends BasePresenter<ActivityMineWithdrawModel, ActivityMineWithdrawContract.View> {

    /**
     * A reply whose failure goes to onApiFailed; retry repeats the call.
     */
    private abstract class ViewCallBack<T> extends ResponseCallBack<T> {
        /**
         * As an inner class it reads mRootView at failure time, so a view that is gone by then is
         * skipped while the base handling still runs.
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
     * A bind (login) reply: the user goes to onLoginSuccess.
     */
    private abstract class LoginCallBack extends ViewCallBack<UserInfo> {
        /**
         * Both bind methods use this class, so a WeChat bind and an Alipay bind end in the same
         * onLoginSuccess call.
         */
        @Override
        public void onSuccess(UserInfo userInfo) {
            if (mRootView != null) {
                mRootView.onLoginSuccess(userInfo);
            }
        }
    }

    /**
     * The WithdrawPageInfo is forwarded to freshPageInfoSuccess with no checks or changes.
     */
    public void freshPageInfo() {
        mModel.freshPageInfo(new ViewCallBack<WithdrawPageInfo>() {
            @Override
            public void onSuccess(WithdrawPageInfo withdrawPageInfo) {
                if (mRootView != null) {
                    mRootView.freshPageInfoSuccess(withdrawPageInfo);
                }
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.freshPageInfo(this);
                }
            }
        });
    }

    /**
     * type must not be null, because its code is read when the request is sent and again on every
     * retry; cash is passed as given.
     */
    public void addWithdraw(Float cash, WithdrawTypeEnum type) {
        mModel.addWithdraw(cash, type.getCode(), new ViewCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                if (mRootView != null) {
                    mRootView.onAddWithdrawSuccess(message);
                }
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.addWithdraw(cash, type.getCode(), this);
                }
            }
        });
    }

    public void loginByWechat(String openid, String nickname, String gender, String province, String country,
                              String headimgurl, String unionid) {
        // The WeChat fields go to the model in the same order as the parameters, openid first, and
        // the retry repeats that order.
        mModel.loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, new LoginCallBack() {
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, this);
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
     * authCode, alipayOpenId and memo are captured unchanged, so a retry sends the identical bind
     * request.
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
