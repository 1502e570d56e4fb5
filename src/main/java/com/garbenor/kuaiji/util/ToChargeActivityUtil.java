/*
 * Opens the VIP recharge screen in one of two modes, passing a PayForEnum code under the "payFor"
 * extra. The two methods differ only in the code they pass: VIP_DIAMOND or CHARGE_BALANCE. The
 * intent is built on the application context and started through MeetUtils rather than by an
 * activity.
 */
package com.garbenor.kuaiji.util;

import android.content.Intent;
import android.os.Bundle;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.ui.activity.VIPRechargeActivity;

public class ToChargeActivityUtil {
    public static void toVipRecharge() {
        Intent intent =new Intent(RuntimeData.getInstance().getContext(), VIPRechargeActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("payFor",PayForEnum.VIP_DIAMOND.getCode());
        intent.putExtras(bundle);
        MeetUtils.startActivity(intent);
    }

    public static void toBalanceRecharge() {
        Intent intent =new Intent(RuntimeData.getInstance().getContext(), VIPRechargeActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("payFor",PayForEnum.CHARGE_BALANCE.getCode());
        intent.putExtras(bundle);
        MeetUtils.startActivity(intent);
    }
}
