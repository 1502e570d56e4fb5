/*
 * Backs the first profile-completion page. Two calls send the page's fields and hand back the
 * UserInfo payload of the reply. The image call delegates to HttpModelUtil and yields a String[],
 * while completeUserInfoDetailOne takes iconPhotos as a single String, so any upload result has to
 * be turned into that one string first.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.contract.ActivityMineCompleteInfoContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.util.HttpModelUtil;

import java.io.File;


/**
 * 完善资料第一页的接口：user/completeUserInfoDetailBoyOne、user/completeUserInfoDetailOne、batchImageConvertUrl。
 */
public class ActivityMineCompleteInfoModel implements ActivityMineCompleteInfoContract.Model {
    @Override
    public void completeUserInfoDetailBoyOne(String birthDay, String profession, String annual, String carType, ResponseCallBack<UserInfo> callBack) {
        // birthDay, profession, annual and carType pass through unchanged; a reply with code 0
        // gives the callback rp.getData().
        RetrofitManager.request(RetrofitManager.getInstance().getServer().completeUserInfoDetailBoyOne(birthDay, profession, annual, carType), callBack, rp -> rp.getData());
    }

    @Override
    public void completeUserInfoDetailOne(String nick, Integer gender, String iconPhotos, String industry, String education, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().completeUserInfoDetailOne(nick, gender, iconPhotos, industry, education), callBack, rp -> rp.getData());
    }

    @Override
    public void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> callBack) {
        HttpModelUtil.getInstance().batchImageConvertUrl(files, callBack);
    }
}
