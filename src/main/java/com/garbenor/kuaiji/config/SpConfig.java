/*
 * Singleton facade over SpUtil's persisted key-value store, pairing each setter with a getter that
 * supplies a default for unset keys. Boolean getters cast the stored object, so each key must
 * always be saved with the type its getter reads back. Once-per-day checks save today's yyyy-MM-dd
 * string and report true whenever the saved string differs from today's. Interval checks save
 * epoch milliseconds, or a timestamp string, and compare the elapsed time with a threshold.
 * synUserInfoFromLocal restores the saved user JSON and also publishes it to RuntimeData.
 */
package com.garbenor.kuaiji.config;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpConfig {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance; the inner null check stops two racing threads from each creating one.
     */
    private volatile static SpConfig INSTANCE;

    public static SpConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (SpConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SpConfig();
                }
            }
        }
        return INSTANCE;
    }

    public boolean getArgumentConfig() {
        // Defaults to true, unlike the other flags here, which default to false.
        return (boolean) SpUtil.get(Constants.DEFAULT_ARGUMENT, true);
    }

    public void setArgumentConfig(boolean selected) {
        SpUtil.save(Constants.DEFAULT_ARGUMENT, selected);
    }

    public void setAgreeDialog(boolean agreed) {
        SpUtil.save(Constants.SP_AGREE_DIALOG, agreed);
    }

    public boolean getHasAgreeDialog() {
        return (boolean) SpUtil.get(Constants.SP_AGREE_DIALOG, false);
    }

    public void setChatChargeAlertAgree(boolean agreed) {
        SpUtil.save(Constants.SP_CHAT_CHARGE_ALERT_AGREE, agreed);
    }

    public boolean getIsAgreeChatChargeAlert() {
        return (boolean) SpUtil.get(Constants.SP_CHAT_CHARGE_ALERT_AGREE, false);
    }

    public void setHasToHelloNearbyUser() {
        // A new SimpleDateFormat is created per call because the class is not thread-safe to
        // share.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = dateFormat.format(new Date());
        SpUtil.save(Constants.SP_AUTO_HELLO_NEARBY_USER, time);
    }

    public boolean getIsNeedToHelloNearbyUser() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An unset key falls back to a fixed past timestamp; the threshold comes from the client
        // system config in RuntimeData.
        String lastTime = (String) SpUtil.get(Constants.SP_AUTO_HELLO_NEARBY_USER, "1990-11-07 00:00:00");
        String curTime = dateFormat.format(new Date());
        return DateUtil.getInterval(lastTime, curTime) > RuntimeData.getInstance().getSystemConfigClient().getAlertHelloMinTime();
    }


    public void setHasUploadUserActiveEvent() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = dateFormat.format(new Date());
        SpUtil.save(Constants.SP_UPLOAD_USER_ACTIVE_EVENT, time);
    }

    public boolean getIsUploadUserActiveEvent() { // 是否能上报用户活跃事件（每天只上报一次）
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String lastTime = (String) SpUtil.get(Constants.SP_UPLOAD_USER_ACTIVE_EVENT, "1990-11-07");
        String curTime = dateFormat.format(new Date());
        // A fresh install falls back to the fixed past date and so returns true; after the date
        // changes, yesterday's saved string no longer matches and it returns true again.
        return !lastTime.equals(curTime);
    }


    public void setHasShowVipChargeShare() { //记录今天已展示vip页分享
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = dateFormat.format(new Date());
        SpUtil.save(Constants.SP_VIP_PAGE_SHARE, time);
    }

    public boolean getHasShowVipChargeShare() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String lastTime = (String) SpUtil.get(Constants.SP_VIP_PAGE_SHARE, "1990-11-07");
        String curTime = dateFormat.format(new Date());
        // Returns true when the share has not been recorded today, despite the getter's name.
        return !lastTime.equals(curTime);
    }

    public UserInfo synUserInfoFromLocal() {

        // Empty string means no user was saved, and the method returns null.
        String userInfo = SpUtil.get(Constants.SP_USERINFO, "").toString();
        if (!"".equals(userInfo)) {
            UserInfo user = JsonUtil.fromJson(userInfo, UserInfo.class);
            // The user is refreshed through UserInfoHandleUtil before being stored in RuntimeData,
            // so the runtime copy is the refreshed object.
            UserInfoHandleUtil.OnUserInfoFresh(user, true);
            RuntimeData.getInstance().setUserInfo(user);
            return user;
        }
        return null;
    }

    public boolean getGuideConfig() {
        return (boolean) SpUtil.get(Constants.SP_GUIDE_READ_CONFIG, false);
    }

    public void setGuideConfig(boolean read) {
        SpUtil.save(Constants.SP_GUIDE_READ_CONFIG, read);
    }

    public boolean isLoginAgreeChecked() {
        return (boolean) SpUtil.get(Constants.SP_LOGIN_AGREE_CHECKED, false);
    }

    public void setLoginAgreeChecked(boolean checked) {
        SpUtil.save(Constants.SP_LOGIN_AGREE_CHECKED, checked);
    }

    public boolean hasAlertOneKeyLogin() {
        return (boolean) SpUtil.get(Constants.SP_IS_ALERT_ONEKEY_LOGIN, false);
    }

    public void setAlertOneKeyLogin(boolean alerted) {
        SpUtil.save(Constants.SP_IS_ALERT_ONEKEY_LOGIN, alerted);
    }

    public boolean notAlertChatSkill() {
        return (boolean) SpUtil.get(Constants.SP_NOT_ALERT_CHAT_SKILL, false);
    }

    public void setNotAlertChatSkill(){
        SpUtil.save(Constants.SP_NOT_ALERT_CHAT_SKILL, true);
    }

    public void setHasCloseLoverTips(boolean closed){
        SpUtil.save(Constants.CLOSE_LOVER_INTRODUCT_TIPS, closed);
    }

    public boolean isCloseLoverTips() {
        return (boolean) SpUtil.get(Constants.CLOSE_LOVER_INTRODUCT_TIPS, false);
    }


    public void setHasCloseGoldServiceTips(boolean closed){
        SpUtil.save(Constants.CLOSE_GOLD_SERVICE_INTRODUCT_TIPS, closed);
    }

    public boolean isCloseGoldServiceTips() {
        return (boolean) SpUtil.get(Constants.CLOSE_GOLD_SERVICE_INTRODUCT_TIPS, false);
    }

    public void setHasClosePrivateMessageTips(boolean closed){
        SpUtil.save(Constants.CLOSE_PRIVATE_MESSAGE_INTRODUCT_TIPS, closed);
    }

    public boolean isClosePrivateMessageTips() {
        return (boolean) SpUtil.get(Constants.CLOSE_PRIVATE_MESSAGE_INTRODUCT_TIPS, false);
    }

    public void saveShareInstallInfo(String info){
        SpUtil.save(Constants.SP_SHARE_INSTALL_INFO, info);
    }

    public String getShareInstallInfo(){
        return  (String)SpUtil.get(Constants.SP_SHARE_INSTALL_INFO,"");
    }

    public void saveInviteContentPosition(int position){
        SpUtil.save(Constants.SP_PERSON_INVITE_CONTENT_POSTION, position);
    }

    public int getInviteContentPosition(){
        // -1 means no position has been saved.
        return (int)SpUtil.get(Constants.SP_PERSON_INVITE_CONTENT_POSTION, -1);
    }


    public boolean hasShowNewUserGuide(){
        return (boolean)SpUtil.get(Constants.SP_HAS_SHOW_NEW_USER_GUIDE,false);
    }

    public void setHasShowNewUserGuide(boolean has) {
        SpUtil.save(Constants.SP_HAS_SHOW_NEW_USER_GUIDE, has);
    }

    public void setNotLoginGender(GenderEnum genderEnum){
        // Stored as the enum's int code; getNotLoginGender maps it back, using 0 when unset.
        SpUtil.save(Constants.SP_NOT_LOGIN_GENDER, genderEnum.getCode());
    }

    public GenderEnum getNotLoginGender(){
        return GenderEnum.getByValue((int)SpUtil.get(Constants.SP_NOT_LOGIN_GENDER,0));
    }

    public void setCheckPermissionTime(){
        SpUtil.save(Constants.SP_CHECK_PERMISSION, System.currentTimeMillis());
    }

    public boolean getCanCheckPermission(){
        long lastTime= (long)SpUtil.get(Constants.SP_CHECK_PERMISSION,0L);
        // 2*24*3600*1000L is 172,800,000 ms, two days; the L suffix keeps the arithmetic in long.
        // An unset key reads 0 and so returns true.
        return System.currentTimeMillis()-lastTime>2*24*3600*1000L;
    }

    public void setHasShowRedbagDialog(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = dateFormat.format(new Date());
        SpUtil.save(Constants.SP_HAS_SHOW_REDBAG_DIALOG, time);
    }
    public boolean getIsShowRedbagDialog() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String lastTime = (String) SpUtil.get(Constants.SP_HAS_SHOW_REDBAG_DIALOG, "1990-11-07");
        String curTime = dateFormat.format(new Date());
        // Same daily pattern: true until setHasShowRedbagDialog has run today.
        return !lastTime.equals(curTime);
    }



    public void setHasShareDialog(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = dateFormat.format(new Date());
        SpUtil.save(Constants.SP_HAS_SHOW_SHARE_DIALOG, time);
    }
    public boolean getIsShowShareDialog() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String lastTime = (String) SpUtil.get(Constants.SP_HAS_SHOW_SHARE_DIALOG, "1990-11-07");
        String curTime = dateFormat.format(new Date());
        // Same daily pattern as the red-bag dialog, under its own key.
        return !lastTime.equals(curTime);
    }

    public void setCloseChatBottomButton(String targetId){
        // The key is suffixed with targetId, so each conversation keeps its own close time.
        SpUtil.save(Constants.SP_SHOW_CHAT_BOTTOM_BUTTON+targetId, System.currentTimeMillis());
    }
    public boolean getShowChatBottomButton(String targetId) {
        long lastTime= (long)SpUtil.get(Constants.SP_SHOW_CHAT_BOTTOM_BUTTON+targetId,0L);
        // 3*24*3600*1000 is 259,200,000 ms, three days; it fits in int before widening. An unset
        // key reads 0 and so shows the button.
        return System.currentTimeMillis()-lastTime>3*24*3600*1000;
    }

}
