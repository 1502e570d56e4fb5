/*
 * Requests red packets near a location and passes the packet info and the matching user open info
 * to the view as two separate arguments. On failure the message is shown as a short toast instead
 * of being handed to the view. A retry reissues the request with the same coordinates.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.FragmentRedpacketContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentRedbagpacketModel;
import com.garbenor.kuaiji.net.http.responsebean.RpNearbyRedbagInfo;

public class FragmentRedpacketPresenter extends BasePresenter<FragmentRedbagpacketModel, FragmentRedpacketContract.View> {

    public void getRedbagNearby(Double latitude, Double longitude) {
        // The model receives longitude first and latitude second, the reverse of this method's
        // parameters; the retry keeps that same order.
        mModel.getRedbagNearby(longitude, latitude, new ResponseCallBack<RpNearbyRedbagInfo>() {
            @Override
            public void onSuccess(RpNearbyRedbagInfo rpNearbyRedbagInfo) {
                if (mRootView != null) {
                    // Both values come from the same getData() result, one call per argument.
                    mRootView.getRedbagSuccess(rpNearbyRedbagInfo.getData().getRedbagInfo(), rpNearbyRedbagInfo.getData().getUserOpenInfo());
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getRedbagNearby(longitude, latitude, this);
                }
            }
        });
    }
}
