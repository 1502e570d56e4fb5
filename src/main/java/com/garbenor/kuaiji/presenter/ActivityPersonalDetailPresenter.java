/*
 * Backs a user's public page: it loads the user's open info and attention status, records visits,
 * adds or removes attention, and sends sign-ups. Each method sends one request through mModel with
 * a fresh ResponseCallBack. Successes reach a request-specific view method, failures reach
 * onApiFailure, and retry resends the same arguments with the same callback. The one-argument
 * addAttention is the exception: its result reaches the view neither on success nor on failure.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityPersonalDetailContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityPersonalDetailModel;
import com.garbenor.kuaiji.net.http.responsebean.RpOpenUserInfo;

/**
 * <p> Description : 个人主页Presenter </p>
 */
public class ActivityPersonalDetailPresenter extends BasePresenter<ActivityPersonalDetailModel, ActivityPersonalDetailContract.View> {

    /**
     * The view receives RpOpenUserInfo.ResponseData as the model delivers it, and userId is handed
     * to the model without any check.
     */
    public void getOpenUserInfo(final Long userId) {
        mModel.getOpenUserInfo(userId, new ResponseCallBack<RpOpenUserInfo.ResponseData>() {
            @Override
            public void onSuccess(RpOpenUserInfo.ResponseData data) {
                if (mRootView != null)
                    mRootView.getOpenUserInfoSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Failures here go to onApiFailure rather than apiFailure; the base handling still
                // runs afterwards and its result is returned.
                if (mRootView != null)
                    mRootView.onApiFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.getOpenUserInfo(userId, this);
            }
        });
    }

    /**
     * The Integer status goes to getAttentionStatusSuccess unchanged.
     */
    public void getAttentionStatus(final Long targetId) {
        mModel.getAttentionStatus(targetId, new ResponseCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (mRootView != null)
                    mRootView.getAttentionStatusSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.onApiFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.getAttentionStatus(targetId, this);
            }
        });
    }

    /**
     * Records a visit to the user's page (onlyVisit 1). The page is not told of the result.
     */
    public void addAttention(final Long targetId) {
        // The literal 1 is used both here and in retry, so a repeated request sends the same
        // onlyVisit value.
        mModel.addAttention(targetId, 1, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
            }

            // Overriding onFailed only to call super keeps the view silent, leaving the base
            // handling alone to decide what happens.
            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.addAttention(targetId, 1, this);
            }
        });
    }

    /**
     * With an explicit onlyVisit, the result is reported to addAttentionSuccess or onApiFailure,
     * unlike the one-argument overload.
     */
    public void addAttention(final Long targetId, final int onlyVisit) {
        mModel.addAttention(targetId, onlyVisit, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null)
                    mRootView.addAttentionSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.onApiFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.addAttention(targetId, onlyVisit, this);
            }
        });
    }

    /**
     * Removes attention with the given onlyVisit; the server's String reply goes to
     * cancelAttentionSuccess.
     */
    public void cancelAttention(final Long targetId, final int onlyVisit) {
        mModel.cancelAttention(targetId, onlyVisit, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null)
                    mRootView.cancelAttentionSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.onApiFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.cancelAttention(targetId, onlyVisit, this);
            }
        });
    }

    /**
     * content is captured so a retry resends the same text to targetUserId; the SignUp reply goes
     * to signUpSuccess.
     */
    public void signUp(final Long targetUserId, final String content) {
        mModel.signUp(targetUserId, content, new ResponseCallBack<SignUp>() {
            @Override
            public void onSuccess(SignUp data) {
                if (mRootView != null)
                    mRootView.signUpSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.onApiFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.signUp(targetUserId, content, this);
            }
        });
    }
}
