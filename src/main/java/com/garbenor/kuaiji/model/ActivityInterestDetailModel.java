/*
 * The content detail model. It inherits the follow, unfollow and sign-up calls from the profile
 * page's model, so both contracts share one implementation. It adds only the content lookup, which
 * delegates to the shared HttpModelUtil singleton.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.contract.ActivityInterestDetailContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.util.HttpModelUtil;

/**
 * Backend calls of the content detail page: the content itself, and the profile page's follow and
 * sign-up calls.
 */
public class ActivityInterestDetailModel extends ActivityPersonalDetailModel implements ActivityInterestDetailContract.Model {
    @Override
    public void getPublishContentById(Long publishContentId, ResponseCallBack<PublishContent> callBack) {
        HttpModelUtil.getInstance().getPublishContentById(publishContentId, callBack);
    }
}
