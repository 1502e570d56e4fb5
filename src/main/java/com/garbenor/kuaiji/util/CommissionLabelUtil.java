/*
 * Picks the payment label shown for a gender: the configured girl or boy label when the client
 * system config has a non-empty one, otherwise a built-in default for that gender, and an empty
 * string for any other gender.
 */
package com.garbenor.kuaiji.util;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.StringUtil;

/**
 * 性别的酬劳标签
 */
public class CommissionLabelUtil {

    /**
     * 获取标签信息
     */
    public static String getCommissionLabel(int gender){
        // Maps the raw int through GenderEnum.getByValue and applies the enum rules.
        return getCommissionLabel(GenderEnum.getByValue(gender));
    }


    /**
     * 获取标签信息
     */
    public static String getCommissionLabel(GenderEnum gender){
        if (gender== GenderEnum.GIRL) {
            // A missing config and an empty configured label both fall back to the default.
            if (RuntimeData.getInstance().getSystemConfigClient() == null || StringUtil.empty(RuntimeData.getInstance().getSystemConfigClient().getGirlCommissionLabel())){
                return "期望";
            }else{
                return RuntimeData.getInstance().getSystemConfigClient().getGirlCommissionLabel();
            }
        }else if (gender== GenderEnum.BOY) {
            if (RuntimeData.getInstance().getSystemConfigClient() == null || StringUtil.empty(RuntimeData.getInstance().getSystemConfigClient().getBoyCommissionLabel())){
                return "酬劳";
            }else{
                return RuntimeData.getInstance().getSystemConfigClient().getBoyCommissionLabel();
            }
        }
        // Any gender other than GIRL or BOY gets an empty label.
        return "";
    }
}
