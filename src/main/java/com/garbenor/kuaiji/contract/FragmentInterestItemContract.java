/*
 * Declares the MVP pair for a nearby-content list tab. The Model loads one page of nearby interest
 * posts or skilled posts around a latitude and longitude, narrowed by category, distance and
 * further int filters. It also signs up to a target user with a content String. Both loads share
 * the View's list success and failure hooks, and signUpSuccess carries the SignUp result.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentInterestItemContract {
    interface View extends IView {
        void loadDataSuccess(List<PublishContent> data);
        void loadDataFailure(int errCode, String errMsg);
        void signUpSuccess(SignUp signUp);
    }

    interface Model extends IModel {
        void loadNearbyInterest(Double latitude, Double longitude, Long category, int pageIndex,
                                Double distance, int vipGrade, int hasWelcomeGift, int contentId,
                                ResponseCallBack<List<PublishContent>> callBack);

        /**
         * Mirrors loadNearbyInterest up to distance, then swaps vipGrade and hasWelcomeGift for
         * isCertificate and adds a servicerPublishIds String.
         */
        void loadNearbySkilled(Double latitude, Double longitude, Long category, int pageIndex,
                               Double distance, int isCertificate, int contentId, String servicerPublishIds,
                               ResponseCallBack<List<PublishContent>> callBack);

        void signUp(Long targetUserId, String content, ResponseCallBack<SignUp> callBack);
    }
}
