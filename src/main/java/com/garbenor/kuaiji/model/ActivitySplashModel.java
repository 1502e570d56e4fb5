/*
 * Supplies the splash screen's startup data: the system config, which is also stored in
 * RuntimeData, and the user's info, fetched through HttpModelUtil.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.contract.ActivitySplashContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.util.HttpModelUtil;

public class ActivitySplashModel implements ActivitySplashContract.Model {

    /**
     * The received config becomes the app's runtime config before the callback sees it.
     */
    @Override
    public void getSystemConfig(ResponseCallBack<SystemConfigClient> callBack) {
        // The mapper runs only for a reply with code 0 and a non-null callBack, so passing null, a
        // nonzero code or a network error leaves RuntimeData unchanged.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().systemConfig(), callBack, rp -> {
            RuntimeData.getInstance().setSystemConfigClient(rp.getData());
            return rp.getData();
        });
    }

    @Override
    public void getUserInfo(ResponseCallBack<UserInfo> callBack) {
        HttpModelUtil.getInstance().getUserInfo(callBack);
    }
}
