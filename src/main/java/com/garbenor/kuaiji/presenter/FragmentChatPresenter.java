package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentChatContract;
import com.garbenor.kuaiji.model.FragmentChatModel;

/**
 * The chat tab's presenter (FragmentChatNormalMessageSession): nothing calls it, as its contract is
 * empty.
 */
public class FragmentChatPresenter extends BasePresenter<FragmentChatModel, FragmentChatContract.View> {
}
