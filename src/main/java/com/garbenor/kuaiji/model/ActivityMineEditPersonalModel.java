/*
 * Edits the profile one field at a time: editUserInfo sends a single key and value and hands the
 * reply's UserInfo payload to the callback. Changing several fields therefore means several
 * requests, each with its own success or failure. Image uploads go through HttpModelUtil and yield
 * a String[].
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.contract.ActivityMineEditPersonalContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.util.HttpModelUtil;

import java.io.File;


/**
 * 编辑资料的接口：user/editUserInfo 与 batchImageConvertUrl。
 */
public class ActivityMineEditPersonalModel implements ActivityMineEditPersonalContract.Model {
    @Override
    public void editUserInfo(String key, String value, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().editUserInfo(key, value), callBack, rp -> rp.getData());
    }

    @Override
    public void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> callBack) {
        HttpModelUtil.getInstance().batchImageConvertUrl(files, callBack);
    }
}
