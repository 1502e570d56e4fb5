/*
 * Declares the profile page's contract. The content detail page's model extends this page's model,
 * so the two pages share it. Each model call answers through a ResponseCallBack, and the presenter
 * sends successes to the matching View method and failures to onApiFailure. getOpenUserInfo
 * answers with RpOpenUserInfo.ResponseData rather than the whole response.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.RpOpenUserInfo;

/**
 * A user's profile page: the open user info, the follow state and follow / unfollow, the visit
 * record and the sign-up invitation. Every failure goes to onApiFailure.
 */
public interface ActivityPersonalDetailContract {
    interface View extends IView {
        void getOpenUserInfoSuccess(RpOpenUserInfo.ResponseData responseData);
        void getAttentionStatusSuccess(Integer attentionStatus);
        void addAttentionSuccess(String msg);
        void cancelAttentionSuccess(String msg);
        void signUpSuccess(SignUp signUp);
        void onApiFailure(int code, String msg);
    }

    interface Model extends IModel {
        void getOpenUserInfo(Long userId, ResponseCallBack<RpOpenUserInfo.ResponseData> callBack);
        void getAttentionStatus(Long targetId, ResponseCallBack<Integer> callBack);
        /**
         * onlyVisit 1 records a visit only; 0 follows.
         */
        void addAttention(Long targetId, int onlyVisit, ResponseCallBack<String> callBack);
        /**
         * Takes the same onlyVisit flag as addAttention.
         */
        void cancelAttention(Long targetId, int onlyVisit, ResponseCallBack<String> callBack);
        void signUp(Long targetUserId, String content, ResponseCallBack<SignUp> callBack);
    }
}
