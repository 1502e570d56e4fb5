/*
 * Backs the detail screen of a published item: each public method sends one request through mModel
 * and hands the answer back to mRootView. Every request builds its own ResponseCallBack. Its
 * onSuccess calls a view method specific to that request, while every failure goes to the shared
 * apiFailure method. retry reissues the same model call with the captured arguments and the same
 * callback object, so repeated attempts report to the view in the same way.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityInterestDetailContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityInterestDetailModel;

/**
 * <p> Description : 发布内容详情Presenter </p>
 */
public class ActivityInterestDetailPresenter extends BasePresenter<ActivityInterestDetailModel, ActivityInterestDetailContract.View> {

    /**
     * The id is final so the retry can resend it, and the PublishContent goes to the view exactly
     * as the model delivers it.
     */
    public void getPublishContentById(final Long publishContentId) {
        mModel.getPublishContentById(publishContentId, new ResponseCallBack<PublishContent>() {
            @Override
            public void onSuccess(PublishContent data) {
                // If mRootView is null when the reply arrives, the result is dropped and nothing
                // else is told.
                if (mRootView != null)
                    mRootView.getPublishContentByIdSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.apiFailure(code, msg);
                // After the view is notified, the base callback's own failure handling still runs,
                // and its boolean is returned unchanged.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Passing this, not a new callback, keeps the same success and failure routing for
                // the repeated request; with no model, nothing is sent.
                if (mModel != null)
                    mModel.getPublishContentById(publishContentId, this);
            }
        });
    }

    /**
     * The attention status arrives as an Integer and goes to the view with no interpretation here.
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
                    mRootView.apiFailure(code, msg);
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
     * addAttention and cancelAttention both pass onlyVisit through untouched, so the caller
     * decides what kind of attention is added or removed; their failures reach the same apiFailure
     * as the loads.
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
                    mRootView.apiFailure(code, msg);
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
     * The server's String reply is forwarded as is to cancelAttentionSuccess.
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
                    mRootView.apiFailure(code, msg);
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
     * Sends content to targetUserId; the resulting SignUp goes to signUpSuccess, and a retry
     * resends the same content.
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
                    mRootView.apiFailure(code, msg);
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
