/*
 * Empty MVP View and Model pair for the private-message image preview screen; neither adds members
 * to IView or IModel.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;

public interface ActivityPrivateMessageImagePreviewContract {
    interface View extends IView {

    }

    interface Model extends IModel{

    }
}
