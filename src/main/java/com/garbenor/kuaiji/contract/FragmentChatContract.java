/*
 * Empty MVP View and Model pair for the chat fragment; neither adds members to IView or IModel.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;

public interface FragmentChatContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
