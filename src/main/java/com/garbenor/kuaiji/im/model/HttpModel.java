/*
 * A singleton for a backend call made from chat message views. eachOtherLookContact sends the
 * userId through RetrofitManager, and BaseResponse::getMsg maps the response, so the callback gets
 * only the message text and never the data.
 */
package com.garbenor.kuaiji.im.model;

import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;

/**
 * Backend calls made from the chat's message views.
 */
public class HttpModel {
    private static final HttpModel INSTANCE = new HttpModel();

    public static HttpModel getInstance() {
        return INSTANCE;
    }

    public void eachOtherLookContact(Long userId, ResponseCallBack<String> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().eachOtherLookContact(userId), callBack, BaseResponse::getMsg);
    }
}
