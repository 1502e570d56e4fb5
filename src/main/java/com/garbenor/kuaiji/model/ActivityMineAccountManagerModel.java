/*
 * The account management model. Unlike the other models, it maps the response to itself, so the
 * callback receives the whole RpAccountManager rather than its data.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.contract.ActivityMineAccountManagerContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.RpAccountManager;

/**
 * 账号管理的接口：user/accountManager。
 */
public class ActivityMineAccountManagerModel implements ActivityMineAccountManagerContract.Model {
    @Override
    public void loadBindAccount(ResponseCallBack<RpAccountManager> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().accountManager(), callBack, rp -> rp);
    }
}
