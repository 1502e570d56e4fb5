/*
 * Asks for the red packet nearest a position. The whole RpNearbyRedbagInfo reply goes to the
 * callback rather than only its data field.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.contract.FragmentRedpacketContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.RpNearbyRedbagInfo;

/**
 * 附近红包：取离当前位置最近的红包及发送者信息。
 */
public class FragmentRedbagpacketModel implements FragmentRedpacketContract.Model {

    @Override
    public void getRedbagNearby(Double longitude, Double latitude, ResponseCallBack<RpNearbyRedbagInfo> callBack) {
        // Callers give longitude first, but latitude goes first to the service.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().getRedbagNearby(latitude, longitude), callBack, rp -> rp);
    }
}
