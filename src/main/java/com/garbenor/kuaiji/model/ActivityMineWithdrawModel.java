/*
 * Collects the withdrawal page's backend calls: loading the page info, submitting a withdrawal,
 * and binding a WeChat or Alipay account through the same loginByWechat and loginByAlipay
 * endpoints the login page calls. All go through the server() helper and RetrofitManager.request,
 * so results arrive on the main thread. Most callbacks get the reply's payload, while addWithdraw
 * yields the server's message.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.bean.WithdrawPageInfo;
import com.garbenor.kuaiji.contract.ActivityMineWithdrawContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.RetrofitService;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;

/**
 * 提现的接口：页面信息、提交提现、微信和支付宝绑定。
 */
public class ActivityMineWithdrawModel implements ActivityMineWithdrawContract.Model {

    /**
     * Looks up the shared RetrofitService on each call; the first call also creates the
     * RetrofitManager singleton.
     */
    private static RetrofitService server() {
        return RetrofitManager.getInstance().getServer();
    }

    @Override
    public void freshPageInfo(ResponseCallBack<WithdrawPageInfo> callBack) {
        RetrofitManager.request(server().withdrawPageInfo(), callBack, rp -> rp.getData());
    }

    @Override
    public void addWithdraw(float cash, int type, ResponseCallBack<String> callBack) {
        // cash and type pass through unchanged; on code 0 the callback gets the reply message, not
        // a payload.
        RetrofitManager.request(server().addWithdraw(cash, type), callBack, BaseResponse::getMsg);
    }

    @Override
    public void loginByWechat(String openid, String nickname, String gender, String province, String country,
                              String headimgurl, String unionid, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(server().loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid), callBack, rp -> rp.getData());
    }

    @Override
    public void getAlipayAuthInfo(ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().getAlipayAuthInfo(), callBack, rp -> rp.getData());
    }

    @Override
    public void loginByAlipay(String authCode, String alipayOpenId, String userId, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(server().loginByAlipay(authCode, alipayOpenId, userId), callBack, rp -> rp.getData());
    }
}
