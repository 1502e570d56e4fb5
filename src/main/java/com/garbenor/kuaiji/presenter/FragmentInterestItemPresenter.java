/*
 * Serves the interest list: it loads pages of nearby interest items or nearby skilled items, and
 * sends an invitation to a publisher. Both loaders report to the same loadDataSuccess and
 * loadDataFailure, so the callback alone does not say which list answered; the caller has to know
 * which one it asked for. Every retry resends the captured arguments with the same callback.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentInterestItemContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentInterestItemModel;

import java.util.List;

/**
 * 兴趣列表 Presenter：附近的兴趣 / 技能分页，和向发布者发起邀请。
 */
public class FragmentInterestItemPresenter extends BasePresenter<FragmentInterestItemModel, FragmentInterestItemContract.View> {

    /**
     * All filters, from coordinates and category to vipGrade, hasWelcomeGift and contentId, go to
     * the model unchanged. Nothing here checks ranges or nulls, and the page number is not
     * advanced, so the caller picks pageIndex for each call.
     */
    public void loadNearbyInterest(Double latitude, Double longitude, Long category, int pageIndex, Double distance,
                                   int vipGrade, int hasWelcomeGift, int contentId) {
        mModel.loadNearbyInterest(latitude, longitude, category, pageIndex, distance, vipGrade, hasWelcomeGift, contentId, new ResponseCallBack<List<PublishContent>>() {
            @Override
            public void onSuccess(List<PublishContent> data) {
                if (mRootView != null) {
                    mRootView.loadDataSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadNearbyInterest(latitude, longitude, category, pageIndex, distance, vipGrade, hasWelcomeGift, contentId, this);
                }
            }
        });
    }

    /**
     * Takes isAuth and servicerPublishIds instead of vipGrade and hasWelcomeGift;
     * servicerPublishIds is a single String passed to the model as is.
     */
    public void loadNearbySkilled(Double latitude, Double longitude, Long category, int pageIndex, Double distance,
                                  int isAuth, int contentId, String servicerPublishIds) {
        mModel.loadNearbySkilled(latitude, longitude, category, pageIndex, distance, isAuth, contentId, servicerPublishIds, new ResponseCallBack<List<PublishContent>>() {
            @Override
            public void onSuccess(List<PublishContent> data) {
                if (mRootView != null) {
                    mRootView.loadDataSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadNearbySkilled(latitude, longitude, category, pageIndex, distance, isAuth, contentId, servicerPublishIds, this);
                }
            }
        });
    }

    /**
     * The view has no failure method for the invitation; a failure gets the default handling
     * (the server's message as a toast).
     */
    public void signUp(Long targetUserId, String content) {
        mModel.signUp(targetUserId, content, new ResponseCallBack<SignUp>() {
            @Override
            public void onSuccess(SignUp signUp) {
                // The SignUp reply is handed to signUpSuccess as is.
                if (mRootView != null) {
                    mRootView.signUpSuccess(signUp);
                }
            }

            // A retry resends the same content to the same targetUserId through this callback.
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.signUp(targetUserId, content, this);
                }
            }
        });
    }
}
