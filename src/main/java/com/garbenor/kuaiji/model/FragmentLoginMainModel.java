/*
 * Holds the login page's backend calls: a verification code request, phone login, WeChat, one-key
 * and Alipay login, and the Alipay auth-info string. Each goes through server() and
 * RetrofitManager.request. Login calls hand the UserInfo payload to the callback, while getVerify
 * returns only the server's message.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.contract.FragmentLoginMainContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.RetrofitService;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;

/**
 * 登录接口：验证码、手机号登录、微信/支付宝/一键登录。
 */
public class FragmentLoginMainModel implements FragmentLoginMainContract.Model {

    /**
     * Fetches the shared service on each call; the first call in the app builds the
     * RetrofitManager singleton.
     */
    private RetrofitService server() {
        return RetrofitManager.getInstance().getServer();
    }

    /**
     * 获取验证码；回调得到服务端的提示语。
     */
    public void getVerify(String mobile, int verifyCodeType, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().getVerify(mobile, verifyCodeType), callBack, BaseResponse::getMsg);
    }

    @Override
    public void login(String phone, String verifyCode, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(server().login(phone, verifyCode), callBack, rp -> rp.getData());
    }

    @Override
    public void loginByWechat(String unionId, String openId, String nickName, String avatar, String gender,
                              String provinceName, String countryName, ResponseCallBack<UserInfo> callBack) {
        // The page passes unionId first and avatar fourth, but the service takes them last and
        // sixth. The order sent is openId, nickName, gender, provinceName, countryName, avatar,
        // unionId, the same order the withdraw model uses.
        RetrofitManager.request(server().loginByWechat(openId, nickName, gender, provinceName, countryName, avatar, unionId), callBack, rp -> rp.getData());
    }

    @Override
    public void loginOneKey(String token, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(server().loginOneKey(token), callBack, rp -> rp.getData());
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
