/*
 * Loads a page of nearby users for a location and forwards either the list or the failure code and
 * message to the view. The retry repeats the model call with the captured latitude, longitude,
 * page index and hasServicerUserIds string, reusing the same callback.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentShadowLoverContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentShadowLoverModel;

import java.util.List;

public class FragmentShadowLoverPresenter extends BasePresenter<FragmentShadowLoverModel,FragmentShadowLoverContract.View> {

    public void loadNearbyUserList(Double latitude, Double longitude, int pageIndex,String hasServicerUserIds) {
        // Here latitude is passed before longitude, in the same order as this method's parameters,
        // and hasServicerUserIds is forwarded as one string.
        mModel.loadNearbyUser(latitude, longitude, pageIndex,hasServicerUserIds,new ResponseCallBack<List<UserInfoOpen>>() {
            @Override
            public void onSuccess(List<UserInfoOpen> userInfoOpens) {
                if (mRootView != null) {
                    mRootView.loadUserListSuccess(userInfoOpens);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    // Failure goes to loadUserListFailed before the base handling runs and decides
                    // the returned flag.
                    mRootView.loadUserListFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadNearbyUser(latitude, longitude, pageIndex,hasServicerUserIds,this);
                }
            }
        });
    }
}
