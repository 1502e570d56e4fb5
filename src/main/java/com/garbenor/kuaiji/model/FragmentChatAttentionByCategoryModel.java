/*
 * Serves the attention tab with two paged lists, attentionMeList and myAttentionList, each sent
 * with the same onlyVisit flag and page index. A third call marks one attention entry read and
 * yields the server's message. Lists come back as the reply's payload on the main thread.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.Attention;
import com.garbenor.kuaiji.contract.FragmentChatAttentionByCategoryContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;

import java.util.List;

/**
 * The attention lists (user/attentionMeList, user/myAttentionList) and their read mark
 * (user/readAttention).
 */
public class FragmentChatAttentionByCategoryModel implements FragmentChatAttentionByCategoryContract.Model {

    @Override
    public void getAttentionMeList(int onlyVisit, int pageIndex, ResponseCallBack<List<Attention>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().attentionMeList(onlyVisit, pageIndex), callBack, rp -> rp.getData());
    }

    @Override
    public void getMyAttentionList(int onlyVisit, int pageIndex, ResponseCallBack<List<Attention>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().myAttentionList(onlyVisit, pageIndex), callBack, rp -> rp.getData());
    }

    @Override
    public void readAttention(Long attentionId, int onlyVisit, ResponseCallBack<String> callBack) {
        // Marking read changes only server state; lists already loaded are not touched here, so
        // the page has to update them itself.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().readAttention(attentionId, onlyVisit), callBack, BaseResponse::getMsg);
    }
}
