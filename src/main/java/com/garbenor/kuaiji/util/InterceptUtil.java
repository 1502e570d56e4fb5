package com.garbenor.kuaiji.util;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;

/**
 * Gates in front of features: each returns whether the user may go on, and with show=true sends a
 * user who may not to the page that lifts the gate.
 */
public class InterceptUtil {

    /**
     * Whether a user is logged in.
     */
    public static boolean LoginIntercept(boolean show) {
        return RuntimeData.getInstance().getUserInfo() != null;
    }

    /**
     * Whether the user has paid (VIP or any charge); otherwise show opens the VIP recharge page.
     */
    public static boolean PayMentUserIntercept(boolean show) {
        if (RuntimeData.getInstance().isPayUser()) {
            return true;
        }
        if (show) {
            ToChargeActivityUtil.toVipRecharge();
        }
        return false;
    }

    /**
     * Whether the user is a diamond VIP; otherwise show opens the VIP recharge page.
     */
    public static boolean DiamondUserIntercept(boolean show) {
        UserInfo user = RuntimeData.getInstance().getUserInfo();
        if (user != null && VipGradeEnum.getByCode(user.getVipGrade()).ordinal() >= VipGradeEnum.DIAMOND_1.ordinal()) {
            return true;
        }
        if (show) {
            ToChargeActivityUtil.toVipRecharge();
        }
        return false;
    }
}
