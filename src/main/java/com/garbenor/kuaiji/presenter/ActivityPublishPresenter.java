/*
 * Runs the publish screen's server calls: posting an interest entry, posting a skilled entry, and
 * turning local image files into URL strings. Each method hands its arguments to
 * ActivityPublishModel with a ResponseCallBack that relays success or failure to the view while
 * mRootView is not null. That callback's retry resends the identical request. Both kinds of post
 * report through the same publishSuccess and publishFailure view methods. The presenter keeps no
 * state between calls, so the order of image conversion and publishing is up to the caller.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityPublishContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityPublishModel;

import java.io.File;

/**
 * <p> Description : 发布ActivityPresenter </p>
 */


public class ActivityPublishPresenter extends BasePresenter<ActivityPublishModel, ActivityPublishContract.View> {
    /**
     * Publishes an interest post. The screen's int score limit widens to creditScoreLimit.
     */
    public void publishInterest(final int contentId, final int categoryId, final String wxAccount, final String qqAccount, final int meetGiftCount,
                                final int meetGiftAmount, final double creditScoreLimit, final int authLimit) {
        // All eight values go to the model untouched, and creditScoreLimit stays a double all the
        // way through.
        mModel.publishInterest(contentId, categoryId, wxAccount, qqAccount, meetGiftCount, meetGiftAmount, creditScoreLimit, authLimit, new ResponseCallBack<PublishContent>() {
            @Override
            public void onSuccess(PublishContent data) {
                if (mRootView != null)
                    mRootView.publishSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.publishFailure(code, msg);
                // After the view is informed, the return value is left to ResponseCallBack's own
                // onFailed.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.publishInterest(contentId, categoryId, wxAccount, qqAccount, meetGiftCount, meetGiftAmount, creditScoreLimit, authLimit, this);
            }
        });
    }

    /**
     * Every field of a skilled post, date and pics included, is a String, so any formatting or
     * joining of picture values must happen before this call.
     */
    public void publishSkilled(final String content, final String gift, final String date, final String wxAccount, final String qqAccount, final String pics) {
        mModel.publishSkilled(content, gift, date, wxAccount, qqAccount, pics, new ResponseCallBack<PublishContent>() {
            @Override
            public void onSuccess(PublishContent data) {
                if (mRootView != null)
                    mRootView.publishSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.publishFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.publishSkilled(content, gift, date, wxAccount, qqAccount, pics, this);
            }
        });
    }

    /**
     * Only the array reference is captured for retry, so changes to its elements made before a
     * retry are seen by the retried request.
     */
    public void batchImageConvertUrl(final File[] files) {
        mModel.batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                if (mRootView != null)
                    mRootView.batchImageConvertSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.batchImageConvertFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Retry does nothing once mModel is null.
                if (mModel != null) {
                    mModel.batchImageConvertUrl(files, this);
                }
            }
        });
    }
}
