/*
 * Publishes a skill or an interest and uploads photos. The two publish calls pass their arguments
 * through to the matching endpoints and return the created PublishContent payload, while the
 * upload delegates to HttpModelUtil. Skill photos travel as the single pics string, so any
 * String[] from the upload has to be turned into one string by the caller.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.contract.ActivityPublishContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.util.HttpModelUtil;

import java.io.File;

/**
 * Backend calls of the publish screens: a skill (user/publishSkilled), an interest
 * (user/publishInterest) and the photo upload.
 */
public class ActivityPublishModel implements ActivityPublishContract.Model {
    @Override
    public void publishSkilled(String content, String gift, String date, String wxAccount, String qqAccount, String pics,
                               ResponseCallBack<PublishContent> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().publishSkilled(content, gift, date, wxAccount, qqAccount, pics),
                callBack, rp -> rp.getData());
    }

    @Override
    public void publishInterest(int contentId, int categoryId, String wxAccount, String qqAccount, int welcomeGiftCount,
                                int welcomeGiftAmountEach, Double creditScoreLimit, int certificateLimit,
                                ResponseCallBack<PublishContent> callBack) {
        // Arguments keep their order. creditScoreLimit is a boxed Double passed as is, and the
        // remaining numbers are ints sent unchanged.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().publishInterest(contentId, categoryId, wxAccount, qqAccount,
                welcomeGiftCount, welcomeGiftAmountEach, creditScoreLimit, certificateLimit), callBack, rp -> rp.getData());
    }

    @Override
    public void batchImageConvertUrl(File[] images, ResponseCallBack<String[]> callBack) {
        HttpModelUtil.getInstance().batchImageConvertUrl(images, callBack);
    }
}
