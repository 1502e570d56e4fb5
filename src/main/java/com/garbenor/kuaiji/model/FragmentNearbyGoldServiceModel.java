/*
 * Loads one page of nearby gold service providers by latitude, longitude and the canVoice flag.
 * hasServicerUserIds is passed through as a single string, and the reply's List of PublishContent
 * goes to the callback on code 0.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.contract.FragmentNearbyGoldServiceContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.List;

/**
 * 附近的金牌服务（nearbyGoldServicer）。
 */
public class FragmentNearbyGoldServiceModel implements FragmentNearbyGoldServiceContract.Model {

    @Override
    public void loadNearbyGoldService(Double latitude, Double longitude, int canVoice, int pageIndex,
                                      String hasServicerUserIds, ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().nearbyGoldServicer(latitude, longitude, canVoice, pageIndex, hasServicerUserIds),
                callBack, rp -> rp.getData());
    }
}
