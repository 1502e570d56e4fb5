package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.contract.ActivityInterestDetailContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.util.HttpModelUtil;

/**
 * Backend calls of the content detail page; content, follow and sign-up are the shared ones of
 * HttpModelUtil.
 */
public class ActivityInterestDetailModel implements ActivityInterestDetailContract.Model {
    @Override
    public void getPublishContentById(Long publishContentId, ResponseCallBack<PublishContent> callBack) {
        HttpModelUtil.getInstance().getPublishContentById(publishContentId, callBack);
    }

    @Override
    public void getAttentionStatus(Long targetId, ResponseCallBack<Integer> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().attentionStatus(targetId), callBack, rp -> rp.getData());
    }

    @Override
    public void addAttention(Long targetId, int onlyVisit, ResponseCallBack<String> callBack) {
        HttpModelUtil.getInstance().addAttention(targetId, onlyVisit, callBack);
    }

    @Override
    public void cancelAttention(Long targetId, int onlyVisit, ResponseCallBack<String> callBack) {
        HttpModelUtil.getInstance().cancelAttention(targetId, onlyVisit, callBack);
    }

    @Override
    public void signUp(Long targetUserId, String content, ResponseCallBack<SignUp> callBack) {
        HttpModelUtil.getInstance().signUp(targetUserId, content, callBack);
    }
}
