/*
 * Loads the contact-us settings in one request. The mapper rp -> rp passes the whole
 * RpContactUsConfig reply to the callback rather than one field, so the page reads whatever fields
 * that response type carries.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.contract.ActivityMineContactUsContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.RpContactUsConfig;

/**
 * 联系我们的接口：客服配置。
 */
public class ActivityMineContactUsModel implements ActivityMineContactUsContract.Model {
    @Override
    public void loadConfig(ResponseCallBack<RpContactUsConfig> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().contactUsConfig(), callBack, rp -> rp);
    }
}
