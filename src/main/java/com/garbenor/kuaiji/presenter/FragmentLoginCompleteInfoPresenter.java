/*
 * Sends the nickname and gender to the model's completeInfoBase call and hands the returned
 * UserInfo to onCompleteInfoSuccess; failures reach onApiFailed.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentLoginCompleteInfoContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentLoginCompleteInfoModel;

/**
 * 补全基本资料：提交昵称和性别。
 */
public class FragmentLoginCompleteInfoPresenter extends BasePresenter<FragmentLoginCompleteInfoModel, FragmentLoginCompleteInfoContract.View> {

    /**
     * gender is passed to the model as the GenderEnum itself. A retry repeats completeInfoBase
     * with the same nickname, gender and callback, and does nothing once mModel is null.
     */
    public void completeUserInfo(String nickname, GenderEnum gender) {
        mModel.completeInfoBase(nickname, gender, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.onCompleteInfoSuccess(userInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.completeInfoBase(nickname, gender, this);
                }
            }
        });
    }
}
