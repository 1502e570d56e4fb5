/*
 * Boolean checks on a non-null UserInfo for profile completeness, a bound mobile number, and VIP
 * or certificate status.
 */
package com.garbenor.kuaiji.common.util;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.CertTypeEnum;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;

public class UserInfoCheckUtil {

    public static boolean IsCompleteBaseInfo(UserInfo userInfo) {
        return !StringUtil.empty(userInfo.getNickname())
                && GenderEnum.getByValue(userInfo.getGender()) != GenderEnum.UNKNWON;
    }

    public static boolean IsBindPhoneNumber(UserInfo userInfo) {
        return !StringUtil.empty(userInfo.getMobile());
    }

    /**
     * Both codes must be present; then either a certificate type other than NOT or a VIP grade
     * other than NOT_VIP is enough, so a certified non-VIP user returns true.
     */
    public static boolean isVipOrHasCert(UserInfo userInfo) {
        return userInfo.getHasCertificate() != null
                && userInfo.getVipGrade() != null
                && (CertTypeEnum.getByCode(userInfo.getHasCertificate()) != CertTypeEnum.NOT
                || VipGradeEnum.getByCode(userInfo.getVipGrade()) != VipGradeEnum.NOT_VIP);
    }
}
