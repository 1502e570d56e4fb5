/*
 * Declares the content detail page's contract. Each model call answers through a ResponseCallBack,
 * and the presenter passes each success to the View method of the same name. The follow, unfollow
 * and sign-up methods have the same signatures as the profile page's contract, so one model class
 * serves both pages.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

/**
 * A published content's detail page: the content, the follow state and follow / unfollow of its
 * publisher, and the sign-up. Every failure goes to apiFailure.
 */
public interface ActivityInterestDetailContract {
    interface View extends IView {
        void getPublishContentByIdSuccess(PublishContent publishContent);
        void signUpSuccess(SignUp signUp);
        void getAttentionStatusSuccess(Integer response);
        void addAttentionSuccess(String response);
        void cancelAttentionSuccess(String response);
        void apiFailure(int code, String failedDescription);
    }

    interface Model extends IModel {
        void getPublishContentById(Long publishContentId, ResponseCallBack<PublishContent> callBack);
        void getAttentionStatus(Long targetId, ResponseCallBack<Integer> callBack);
        /**
         * The onlyVisit flag means the same as on the profile page: 1 records a visit only, 0
         * follows.
         */
        void addAttention(Long targetId, int onlyVisit, ResponseCallBack<String> callBack);
        void cancelAttention(Long targetId, int onlyVisit, ResponseCallBack<String> callBack);
        void signUp(Long targetUserId, String content, ResponseCallBack<SignUp> callBack);
    }
}
