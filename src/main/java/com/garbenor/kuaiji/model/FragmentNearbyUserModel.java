/*
 * Loads one page of nearby users by position and gender, passing hasServicerUserIds as one string,
 * and hands the List of UserInfoOpen payload to the callback.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.contract.FragmentNearbyUserContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.List;

/**
 * 附近的人接口：按位置分页取附近用户。
 */
public class FragmentNearbyUserModel implements FragmentNearbyUserContract.Model {

    @Override
    public void loadNearbyUser(Double latitude, Double longitude, int pageIndex, GenderEnum gender,
                               String hasServicerUserIds, ResponseCallBack<List<UserInfoOpen>> callBack) {
        // gender.getCode() runs before the request is built, so a null gender throws in the caller
        // and nothing is sent.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().nearbyUser(latitude, longitude, pageIndex, gender.getCode(), hasServicerUserIds),
                callBack, rp -> rp.getData());
    }
}
