/*
 * Fills in a user-action statistics event with the current session state and then uploads it.
 */
package com.garbenor.kuaiji.util;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.UserActionLoginType;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.UserActionEvent;

public class UserActionEventUploadUtils {
    public static void userActionUpload(UserActionEvent event) {
        //首先判断身份
        if(InterceptUtil.LoginIntercept(false)){
            event.setLoginType(UserActionLoginType.HAS_LOGIN);
            event.setGender(RuntimeData.getInstance().getGender().getCode());
        }else{
            event.setLoginType(UserActionLoginType.NOT_LOGIN);
        }
        // The paying-user flag is written on every call, true or false.
        if (InterceptUtil.PayMentUserIntercept(false)){
            event.setPaymentUser(true);
        }else{
            event.setPaymentUser(false);
        }

        //然后上传
        StatisticDataUpload.UploadEvent(event);

    }
}
