/*
 * Drives the private chat screen: each public method hands its arguments to
 * ActivityPrivateChatModel along with an anonymous ResponseCallBack. That callback forwards either
 * the result or the failure code and message to the contract view, and skips the view whenever
 * mRootView is null. Its retry sends the same model request again, with the captured arguments and
 * itself as the callback, so a retried request ends in the same view method. Failures from both
 * message loading and session info reach the view through loadMessageFailed.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.PrivateMessage;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityPrivateChatContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityPrivateChatModel;
import com.garbenor.kuaiji.net.http.responsebean.RpPrivateChatSessionInfo;

import java.util.List;

/**
 * Description：私信聊天页面逻辑
 */


public class ActivityPrivateChatPresenter extends BasePresenter<ActivityPrivateChatModel, ActivityPrivateChatContract.View> {


    /**
     * Requests one page of messages for sessionId; pageIndex is passed through unchanged, so the
     * caller decides which page comes next.
     */
    public void loadMessages(String sessionId, int pageIndex) {
        mModel.loadPrivateMessageList(sessionId, pageIndex, new ResponseCallBack<List<PrivateMessage>>() {
            @Override
            public void onSuccess(List<PrivateMessage> data) {
                // The response can arrive after the view is gone, so the update is skipped when
                // mRootView is null.
                if (mRootView != null)
                    mRootView.loadMessageSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.loadMessageFailed(code, msg);
                // The view is told first; the returned flag is whatever ResponseCallBack's own
                // onFailed gives for this code and message.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Reusing this rather than a new callback keeps the same success and failure
                // handling for the retried request; nothing happens once mModel is null.
                if (mModel != null) mModel.loadPrivateMessageList(sessionId, pageIndex, this);
            }
        });
    }

    /**
     * No upload happens here; picUrl is handed to the model as the given string.
     */
    public void sendMessagePic(final Long targetId, final String picUrl) {
        mModel.sendPrivateMessagePic(targetId, picUrl, new ResponseCallBack<PrivateMessage>() {
            @Override
            public void onSuccess(PrivateMessage data) {
                if (mRootView != null)
                    mRootView.sendPrivateMessagePicSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.sendPrivateMessagePicFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.sendPrivateMessagePic(targetId, picUrl, this);
            }
        });
    }

    /**
     * content is passed as is, with no trimming or empty check at this level.
     */
    public void sendMessageText(final Long targetId, final String content) {
        mModel.sendPrivateMessageText(targetId, content, new ResponseCallBack<PrivateMessage>() {
            @Override
            public void onSuccess(PrivateMessage data) {
                if (mRootView != null)
                    mRootView.sendPrivateMessageTextSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.sendPrivateMessageTextFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.sendPrivateMessageText(targetId, content, this);
            }
        });
    }

    public void loadChatSessionInfo(final Long targetId) {
        mModel.loadChatSessionInfo(targetId, new ResponseCallBack<RpPrivateChatSessionInfo>() {
            @Override
            public void onSuccess(RpPrivateChatSessionInfo data) {
                // The view gets three fields unpacked from data.getData() rather than the whole
                // response object.
                if (mRootView != null)
                    mRootView.loadChatInfoSuccess(data.getData().getSessionId(), data.getData().getNickName(), data.getData().getPhotos());
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Session info failures reuse loadMessageFailed, the same view method used when
                // message loading fails.
                if (mRootView != null)
                    mRootView.loadMessageFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)

                    mModel.loadChatSessionInfo(targetId, this);
            }
        });
    }
}
