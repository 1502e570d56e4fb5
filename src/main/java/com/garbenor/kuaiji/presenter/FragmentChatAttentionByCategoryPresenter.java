/*
 * Loads attention lists for the chat fragment one page at a time, and marks entries as read. The
 * four list methods differ only in the model query they call and the AttentionEnum type code they
 * send: two go through getAttentionMeList and two through getMyAttentionList. All four deliver
 * results to the same loadAttentionSuccess and loadAttentionFailed view methods, so the view has
 * to track which list it asked for. readAttention instead reports back through an
 * OnReadStatusListener that the caller supplies.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.Attention;
import com.garbenor.kuaiji.common.enums.AttentionEnum;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentChatAttentionByCategoryContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentChatAttentionByCategoryModel;

import java.util.List;

/**
 * <p> Description : 按分类加载关注列表的Fragment逻辑 </p>
 */


public class FragmentChatAttentionByCategoryPresenter extends BasePresenter<FragmentChatAttentionByCategoryModel, FragmentChatAttentionByCategoryContract.View> {

    /**
     * Queries getAttentionMeList with the NO type code; pageIndex is captured, so a retry fetches
     * the same page.
     */
    public void loadLikeMeList(final int pageIndex) {
        mModel.getAttentionMeList(AttentionEnum.NO.getTypeCode(), pageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> data) {
                if (mRootView != null)
                    mRootView.loadAttentionSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.loadAttentionFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.getAttentionMeList(AttentionEnum.NO.getTypeCode(), pageIndex, this);
            }
        });
    }

    /**
     * Same query as loadLikeMeList but with the YES type code, and it reaches the same view
     * callbacks.
     */
    public void loadLookMeList(final int pageIndex) {
        mModel.getAttentionMeList(AttentionEnum.YES.getTypeCode(), pageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> data) {
                if (mRootView != null)
                    mRootView.loadAttentionSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.loadAttentionFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.getAttentionMeList(AttentionEnum.YES.getTypeCode(), pageIndex, this);
            }
        });
    }

    /**
     * Sends the same NO type code as loadLikeMeList, but to getMyAttentionList instead of
     * getAttentionMeList.
     */
    public void loadMeLike(final int pageIndex) {
        mModel.getMyAttentionList(AttentionEnum.NO.getTypeCode(), pageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> data) {
                if (mRootView != null)
                    mRootView.loadAttentionSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.loadAttentionFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.getMyAttentionList(AttentionEnum.NO.getTypeCode(), pageIndex, this);
            }
        });
    }

    /**
     * Uses getMyAttentionList with the HAS_SEND_MESSAGE type code, which no other method here
     * sends.
     */
    public void loadHasMessage(final int pageIndex) {
        mModel.getMyAttentionList(AttentionEnum.HAS_SEND_MESSAGE.getTypeCode(), pageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> data) {
                if (mRootView != null)
                    mRootView.loadAttentionSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.loadAttentionFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.getMyAttentionList(AttentionEnum.HAS_SEND_MESSAGE.getTypeCode(), pageIndex, this);
            }
        });
    }

    /**
     * Marks one attention entry as read, and onlyVisit is forwarded as an int flag without being
     * interpreted here. readStatusListener must not be null, because success calls it directly.
     * There is no mRootView check, so it runs whether or not the view is still attached.
     */
    public void readAttention(final Long attentionId, final int onlyVisit, final OnReadStatusListener readStatusListener) {
        mModel.readAttention(attentionId, onlyVisit, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                readStatusListener.onReadSuccess();
            }

            // Failures go only to ResponseCallBack's own onFailed; neither the view nor the
            // listener hears about them.
            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.readAttention(attentionId, onlyVisit, this);
            }
        });
    }

    /**
     * Callback for readAttention; it has no failure method, so callers learn only of success.
     */
    public interface OnReadStatusListener {
        void onReadSuccess();
    }
}
