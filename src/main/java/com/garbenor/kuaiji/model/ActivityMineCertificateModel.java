/*
 * Sends the two certification requests: the normal one with a name and ID number, the fast one
 * with no arguments. Both go through RetrofitManager.request. On code 0 each callback receives the
 * server's message string rather than a payload, and any other code reaches onFailed.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.contract.ActivityMineCertificateContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;

/**
 * 认证的接口：user/applyForCertNormal、user/applyForCertFast。
 */
public class ActivityMineCertificateModel implements ActivityMineCertificateContract.Model {
    @Override
    public void applyForCertNormal(String name, String idNo, ResponseCallBack<String> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().applyForCertNormal(name, idNo), callBack, BaseResponse::getMsg);
    }

    @Override
    public void applyForCertFast(ResponseCallBack<String> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().applyForCertFast(), callBack, BaseResponse::getMsg);
    }
}
