/*
 * Loads one page of the shadow lover list by latitude, longitude and hasServicerUserIds, and hands
 * the reply's List of UserInfoOpen to the callback. The method is named loadNearbyUser but calls
 * getShadowLoverList.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.contract.FragmentShadowLoverContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.List;

/**
 * 影子恋人列表（getShadowLoverList）。
 */
public class FragmentShadowLoverModel implements FragmentShadowLoverContract.Model {

    @Override
    public void loadNearbyUser(Double latitude, Double longitude, int pageIndex, String hasServicerUserIds,
                               ResponseCallBack<List<UserInfoOpen>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().getShadowLoverList(latitude, longitude, pageIndex, hasServicerUserIds),
                callBack, rp -> rp.getData());
    }
}
