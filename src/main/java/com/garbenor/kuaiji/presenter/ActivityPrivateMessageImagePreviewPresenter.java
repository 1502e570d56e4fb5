/*
 * Adds no methods of its own to BasePresenter, so the image preview screen's presenter behaviour
 * is exactly what the base class gives.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityPrivateMessageImagePreviewContract;
import com.garbenor.kuaiji.model.ActivityPrivateMessageImagePreviewModel;

/**
 * <p> Description : 查看大图Presenter </p>
 */


public class ActivityPrivateMessageImagePreviewPresenter extends BasePresenter<ActivityPrivateMessageImagePreviewModel, ActivityPrivateMessageImagePreviewContract.View> {

    public ActivityPrivateMessageImagePreviewPresenter() {
    }

}
