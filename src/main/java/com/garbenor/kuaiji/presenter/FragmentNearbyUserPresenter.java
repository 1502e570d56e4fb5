/*
 * Loads one page of nearby users and forwards the list of UserInfoOpen to the view. A failure goes
 * to loadUserListFailed before the base handling, and retry resends the same arguments with the
 * same callback.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentNearbyUserContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentNearbyUserModel;

import java.util.List;

public class FragmentNearbyUserPresenter extends BasePresenter<FragmentNearbyUserModel, FragmentNearbyUserContract.View> {

    /**
     * Loads one page of nearby users around the given coordinates for the given gender;
     * hasServicerUserIds is passed to the model unchanged.
     */
    public void loadNearbyUserList(Double latitude, Double longitude, int pageIndex, GenderEnum gender, String hasServicerUserIds) {
        // gender goes to loadNearbyUser as a GenderEnum, and the latitude and longitude are boxed
        // Doubles sent as given, with no null check here.
        mModel.loadNearbyUser(latitude, longitude, pageIndex, gender, hasServicerUserIds, new ResponseCallBack<List<UserInfoOpen>>() {
            @Override
            public void onSuccess(List<UserInfoOpen> userInfoOpens) {
                if (mRootView != null) {
                    mRootView.loadUserListSuccess(userInfoOpens);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadUserListFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // If mModel is null, the retry is dropped silently and the view receives no
                // further call.
                if (mModel != null) {
                    mModel.loadNearbyUser(latitude, longitude, pageIndex, gender, hasServicerUserIds, this);
                }
            }
        });
    }
}
