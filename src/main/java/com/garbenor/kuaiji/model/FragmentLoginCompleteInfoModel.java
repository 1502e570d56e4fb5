/*
 * Sends the nickname and the gender's numeric code, and returns the UserInfo payload on code 0.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.contract.FragmentLoginCompleteInfoContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

/**
 * 补全基本资料（昵称、性别）：user/completeUserInfoBase。
 */
public class FragmentLoginCompleteInfoModel implements FragmentLoginCompleteInfoContract.Model {
    @Override
    public void completeInfoBase(String nickName, GenderEnum gender, ResponseCallBack<UserInfo> callBack) {
        // gender.getCode() is evaluated first, so a null gender throws NullPointerException in the
        // caller before any request is made.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().completeUserInfoBase(nickName, gender.getCode()), callBack, rp -> rp.getData());
    }
}
