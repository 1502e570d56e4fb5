/*
 * Feeds one interest list page. Nearby interests and nearby skills are fetched by position,
 * category, page and filters, each returning a List of PublishContent, and signUp returns a
 * SignUp. Every call goes through the server() helper and RetrofitManager.request, so results
 * arrive on the main thread and failures through onFailed.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.contract.FragmentInterestItemContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.RetrofitService;

import java.util.List;

/**
 * 兴趣列表：附近的兴趣（nearbyInterest）、附近的技能（nearbySkilled）和邀请（user/signUp）。
 */
public class FragmentInterestItemModel implements FragmentInterestItemContract.Model {

    /**
     * Holds no state and only fetches the shared service from the RetrofitManager singleton,
     * creating it on first use.
     */
    private RetrofitService server() {
        return RetrofitManager.getInstance().getServer();
    }

    /**
     * (latitude, longitude, category, pageIndex, distance, vipGrade, hasWelcomeGift, contentId)
     */
    @Override
    public void loadNearbyInterest(Double latitude, Double longitude, Long category, int pageIndex,
                                   Double distance, int vipGrade, int hasWelcomeGift, int contentId,
                                   ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager.request(server().nearbyInterest(latitude, longitude, category, pageIndex, distance, vipGrade, hasWelcomeGift, contentId),
                callBack, rp -> rp.getData());
    }

    /**
     * (latitude, longitude, category, pageIndex, distance, isCertificate, contentId,
     * servicerPublishIds); type and canVoice are not chosen here and go as 0.
     */
    @Override
    public void loadNearbySkilled(Double latitude, Double longitude, Long category, int pageIndex,
                                  Double distance, int isCertificate, int contentId, String servicerPublishIds,
                                  ResponseCallBack<List<PublishContent>> callBack) {
        // The two zeros fill the seventh and eighth parameters of nearbySkilled, between
        // isCertificate and contentId. Inserting or reordering parameters there shifts every later
        // argument.
        RetrofitManager.request(server().nearbySkilled(latitude, longitude, category, pageIndex, distance, isCertificate, 0, 0, contentId, servicerPublishIds),
                callBack, rp -> rp.getData());
    }

    @Override
    public void signUp(Long targetUserId, String content, ResponseCallBack<SignUp> callBack) {
        // Calls the endpoint directly instead of through HttpModelUtil; the SignUp payload of the
        // reply is the result.
        RetrofitManager.request(server().signUp(targetUserId, content), callBack, rp -> rp.getData());
    }
}
