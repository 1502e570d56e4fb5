package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.contract.FragmentChatContract;

/**
 * The chat tab's model: its contract declares no calls; the tab asks HttpModelUtil and the IM.
 */
public class FragmentChatModel implements FragmentChatContract.Model {
}
