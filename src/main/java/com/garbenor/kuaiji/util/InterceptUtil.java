/*
 * Gates that let a caller check, before opening a feature, whether the current user may use it.
 * Each gate reads the RuntimeData singleton afresh on every call, returns true when the user
 * passes, and only when show is true sends a user who fails to the page that can lift the gate.
 * With show false a gate is a pure check with no side effect.
 */
package com.garbenor.kuaiji.util;

import android.app.Activity;
import android.content.Intent;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.ui.activity.LoginActivity;

/**
 * Gates in front of features: each returns whether the user may go on, and with show=true sends a
 * user who may not to the page that lifts the gate.
 */
public class InterceptUtil {

    /**
     * Whether a user is logged in; otherwise show opens the login page.
     */
    public static boolean LoginIntercept(boolean show) {
        if (RuntimeData.getInstance().getUserInfo() != null) {
            return true;
        }
        if (show) {
            MeetUtils.startActivity(LoginActivity.class);
        }
        return false;
    }

    /**
     * As LoginIntercept(show), the login page opened from the given activity.
     */
    public static boolean LoginIntercept(boolean show, Activity activity) {
        if (RuntimeData.getInstance().getUserInfo() != null) {
            return true;
        }
        if (show) {
            // Starts the login page from the caller's own activity rather than through MeetUtils,
            // so it is launched with that activity as its context.
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return false;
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
        // Compares enum declaration order, so every grade declared at or after DIAMOND_1 passes. A
        // grade declared before it fails, even though it is a VIP grade, and the user is sent to
        // the same recharge page as PayMentUserIntercept uses.
        if (user != null && VipGradeEnum.getByCode(user.getVipGrade()).ordinal() >= VipGradeEnum.DIAMOND_1.ordinal()) {
            return true;
        }
        if (show) {
            ToChargeActivityUtil.toVipRecharge();
        }
        return false;
    }
}
