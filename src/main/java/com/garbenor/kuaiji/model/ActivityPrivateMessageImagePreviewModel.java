package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.contract.ActivityPrivateMessageImagePreviewContract;

/**
 * 私信图片预览：无接口调用。
 */
public class ActivityPrivateMessageImagePreviewModel implements ActivityPrivateMessageImagePreviewContract.Model {
}
