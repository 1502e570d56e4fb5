/*
 * Submits two profile-completion steps and uploads images to get URLs, forwarding each outcome to
 * the view. The two profile steps share completeInfoSuccess and completeInfoFailure, so the view
 * learns which step finished only from what it last submitted. The image upload has its own view
 * callbacks and yields a String array, while completeUserInfoDetailOne takes iconPhotos as a
 * single String. Each retry repeats the model call with the captured arguments and the same
 * callback.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineCompleteInfoContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineCompleteInfoModel;

import java.io.File;

public class ActivityMineCompleteInfolPresenter extends BasePresenter<ActivityMineCompleteInfoModel, ActivityMineCompleteInfoContract.View> {

    /**
     * All four values are passed on unchanged and captured for retry, so a retried submit sends
     * identical data.
     */
    public void completeUserInfoDetailBoyOne(String birthDay, String profession, String annual, String carType) {
        mModel.completeUserInfoDetailBoyOne(birthDay, profession, annual, carType, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.completeInfoSuccess(userInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.completeInfoFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.completeUserInfoDetailBoyOne(birthDay, profession, annual, carType, this);
                }
            }
        });
    }

    /**
     * gender is a boxed Integer and may be null; it is forwarded as is, along with the other
     * fields.
     */
    public void completeUserInfoDetailOne(String nick, Integer gender, String iconPhotos, String industry, String education) {
        mModel.completeUserInfoDetailOne(nick, gender, iconPhotos, industry, education,
                new ResponseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (mRootView != null) {
                            mRootView.completeInfoSuccess(userInfo);
                        }
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        if (mRootView != null) {
                            // Shares completeInfoFailure with the other profile step, so failures
                            // from either step arrive at the same view method.
                            mRootView.completeInfoFailure(code, msg);
                        }
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        if (mModel != null) {
                            mModel.completeUserInfoDetailOne(nick, gender, iconPhotos, industry, education, this);
                        }
                    }
                });
    }

    public void batchImageConvertUrl(File[] files) {
        // A retry uploads the same File array again; the array is captured by reference, so
        // changes made to its elements before the retry would be sent.
        mModel.batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] urls) {
                if (mRootView != null) {
                    mRootView.batchImageConvertSuccess(urls);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    // Upload failures use batchImageConvertFailure, kept apart from profile-submit
                    // failures.
                    mRootView.batchImageConvertFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.batchImageConvertUrl(files, this);
                }
            }
        });
    }
}
