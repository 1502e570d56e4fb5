/*
 * Decides whether a user's profile meets the app's completeness rules, with each check reading
 * fields of a UserInfo and returning a boolean. The page checks test nickname, gender, photos,
 * profession, education, birthday, character labels and height. isCompleteAllNeedInfo chains the
 * first-page, second-page and phone checks. checkIsCompleteInfo instead reads the current user
 * from the RuntimeData singleton. For a GIRL user who lacks photos or a voice recording, it shows
 * a two-button dialog that leads to recording or profile editing, and it returns false.
 */
package com.garbenor.kuaiji.util;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.CertTypeEnum;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.ui.activity.SoundRecordingActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineEditPersonalActivity;

import java.util.List;

public class UserInfoCheckUtil {

    /**
     * 基本信息是否完整（昵称和性别）
     */
    public static boolean IsCompleteBaseInfo(UserInfo userInfo) {
        // A nickname alone is not enough: a gender that GenderEnum.getByValue maps to UNKNWON also
        // fails the check.
        return !StringUtil.empty(userInfo.getNickname()) && GenderEnum.getByValue(userInfo.getGender()) != GenderEnum.UNKNWON;
    }

    /**
     * 是否绑定手机号
     */
    public static boolean IsBindPhoneNumber(UserInfo userInfo){
        return !StringUtil.empty(userInfo.getMobile());
    }

    /**
     *  是否是会员用户或者认证用户
     */
    public static boolean isVipOrHasCert(UserInfo userInfo){
        // Either certification or a VIP grade is enough; the result is false only when the cert
        // type is NOT and the grade is NOT_VIP.
        return CertTypeEnum.getByCode(userInfo.getHasCertificate()) != CertTypeEnum.NOT ||
                VipGradeEnum.getByCode(userInfo.getVipGrade()) != VipGradeEnum.NOT_VIP;
    }
    /**
     * 第一个页面资料是否完整(昵称、性别、公开照、职业、学历)
     */
    public static boolean isCompleteFirstPageInfo(UserInfo userInfo){
        // A null user counts as incomplete.
        if (userInfo == null )return false;

        // Photos are tested only as a non-empty string here; the number of photos is not counted.
        if (StringUtil.empty(userInfo.getNickname()) ||
                GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.UNKNWON ||
                StringUtil.empty(userInfo.getPhotos()) ||
                StringUtil.empty(userInfo.getProfession()) ||
                StringUtil.empty(userInfo.getXueli())){
            return false;
        }
        return true;
    }

    /**
     * 第二个页面资料是否完善（性别、生日、性格标签、身高）
     */
    public static boolean isCompleteSecondPageInfo(UserInfo userInfo){
        if (userInfo == null)return false;
        if (GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.UNKNWON) return false;
        // A birthday of 0 is treated as unset, and height is an object that may be null, where
        // null means unset.
        if (userInfo.getBirthday()==0 ||
                StringUtil.empty(userInfo.getCharacterLabel()) ||
                userInfo.getHeight()==null ){
            return false;
        }
        return true;
    }

    /**
     * 必填资料完善（第一、第二页面资料及手机）
     */
    public static boolean isCompleteAllNeedInfo(UserInfo userInfo){
        // Checks run in order and stop at the first failure, so the phone check runs only when
        // both pages are complete.
        return isCompleteFirstPageInfo(userInfo) && isCompleteSecondPageInfo(userInfo)
                && IsBindPhoneNumber(userInfo);
    }

    /**
     * 头像是否完整（仅有一张默认头像视为不完整）
     */
    public static boolean isCompleteAvatarInfo(UserInfo userInfo){
        if (StringUtil.empty(userInfo.getPhotos())){
            return false;
        }
        // The photos field holds a JSON array of URLs, which is parsed so the entries can be
        // counted.
        List<String> avatarList = JsonUtil.fromJsonToList(userInfo.getPhotos());
        // A lone default avatar counts as no avatar: a list holding only the default URL returns
        // false, while the default plus one uploaded photo (size 2) returns true.
        if (avatarList.size()==1 && userInfo.getPhotos().contains("https://assets.example/default_pic/default_avatar.jpeg")) {
            return false;
        }
        return true;
    }

    /**
     * 检查是否完善资料
     */
    public static boolean checkIsCompleteInfo() {
        // Only logged-in GIRL users are gated; any other user falls through to true without a
        // dialog.
        if (InterceptUtil.LoginIntercept(false) &&  RuntimeData.getInstance().getGender()==GenderEnum.GIRL){
            List<String> photos = JsonUtil.fromJsonToList(RuntimeData.getInstance().getUserInfo().getPhotos());
            // At least three photos are required; with two uploaded photos hasPhotos is false and
            // the dialog opens.
            boolean hasPhotos = photos != null && photos.size() >= 3;
            boolean hasSound = !StringUtil.empty(RuntimeData.getInstance().getUserInfo().getSoundUrl());
            if (!hasPhotos || !hasSound) {
                // Each button label shows whether its item is already done, and the negated flags
                // passed after the labels are true only for the missing items.
                CommonDialogUtil.createTwoBtnConfirmDialog(
                        RuntimeData.getInstance().getTopActivity(),
                        "完善资料才能赚钱",
                        "不再朝九晚五，不再坐车拥挤，自由轻松，边玩边赚Q，聊天都有收入，比苦逼上班强，开启收入或工作台模式需上传三张相片并语音标签",
                        hasPhotos ? "已上传相片" : "上传相片",
                        hasSound ? "已上传语音" : "上传语音标签",
                        !hasPhotos,
                        !hasSound, new CommonDialogUtil.OnTwoBtnListener() {

                            @Override
                            public void onConfirmBtnClick() {
                                MeetUtils.startActivity(SoundRecordingActivity.class);
                            }

                            @Override
                            public void onCancleBtnClick() {
                                // The profile editor opens only after LoginIntercept(true) returns
                                // true.
                                if (InterceptUtil.LoginIntercept(true)) {
                                    MeetUtils.startActivity(MineEditPersonalActivity.class);
                                }
                            }
                        }
                );
                // Returning false tells the caller that the profile is incomplete while the dialog
                // is on screen.
                return false;
            }
        }
        return true;
    }

}
