/*
 * Submits the second profile-completion step and reports the returned UserInfo, or the failure
 * code and message, to the view through methods specific to this step. A retry resends the same
 * four values with the same callback.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineCompleteLabelContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineCompleteLabelModel;

public class ActivityMineCompleteLabelPresenter extends BasePresenter<ActivityMineCompleteLabelModel, ActivityMineCompleteLabelContract.View> {

    /**
     * Second profile step. birthday, height, wxAccount and character are passed unchanged;
     * height is a boxed Integer, so it can be null.
     */
    public void completeUserInfoDetailTwo(String birthday, Integer height, String wxAccount, String character) {
        mModel.completeUserInfoDetailTwo(birthday, height, wxAccount, character,
                new ResponseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (mRootView != null) {
                            // Success goes to a step-two view method rather than a shared one, so
                            // the view knows which step finished.
                            mRootView.completeUserInfoDetailTwoSuccess(userInfo);
                        }
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        if (mRootView != null) {
                            // The view is notified before the base callback's failure handling,
                            // whose result is returned unchanged.
                            mRootView.completeUserInfoDetailTwoFailure(code, msg);
                        }
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        if (mModel != null) {
                            // The captured parameters make the retry identical to the first
                            // submit, including a null height.
                            mModel.completeUserInfoDetailTwo(birthday, height, wxAccount, character, this);
                        }
                    }
                });
    }
}
