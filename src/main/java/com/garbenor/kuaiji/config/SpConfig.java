package com.garbenor.kuaiji.config;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Wraps SpUtil so preference keys and their defaults live in one place.
 */
public class SpConfig {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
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

    /**
     * The cast throws if SpUtil returns another type. Each key must always be saved and read with
     * the type of its default.
     */
    public boolean getArgumentConfig() {
        return (boolean) SpUtil.get("default_argument", true);
    }

    public void setArgumentConfig(boolean bool) {
        SpUtil.save("default_argument", bool);
    }

    public void setAgreeDialog(boolean bool) {
        SpUtil.save("agree_dialog", bool);
    }

    public boolean getHasAgreeDialog() {
        return (boolean) SpUtil.get("agree_dialog", false);
    }

    public void setChatChargeAlertAgree(boolean bool) {
        SpUtil.save("chat_charge_alert_agree", bool);
    }

    public boolean getIsAgreeChatChargeAlert() {
        return (boolean) SpUtil.get("chat_charge_alert_agree", false);
    }

    public void setHasToHelloNearbyUser() {
        // Same pattern as the reader below, since DateUtil.getInterval compares the two times as
        // strings.
        SimpleDateFormat p = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = p.format(new Date());
        SpUtil.save("auto_hello_nearby_user", time);
    }

    public boolean getIsNeedToHelloNearbyUser() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String last_position = (String) SpUtil.get("auto_hello_nearby_user", "1990-11-07 00:00:00");
        String cur_position = s.format(new Date());
        return DateUtil.getInterval(last_position, cur_position) > RuntimeData.getInstance().getSystemConfigClient().getAlertHelloMinTime();
    }


    public void setHasUploadUserActiveEvent() {
        // Only the day is stored, so the matching check turns true again once the local date
        // changes.
        SimpleDateFormat p = new SimpleDateFormat("yyyy-MM-dd");
        String time = p.format(new Date());
        SpUtil.save("upload_user_active_event", time);
    }

    public boolean getIsUploadUserActiveEvent() { // 是否能上报用户活跃事件（每天只上报一次）
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        // A past default makes a key never saved count as not done today.
        String last_position = (String) SpUtil.get("upload_user_active_event", "1990-11-07");
        String cur_position = s.format(new Date());
        return !last_position.equals(cur_position);
    }


    public void setHasShowVipChargeShare() { //记录今天已展示vip页分享
        SimpleDateFormat p = new SimpleDateFormat("yyyy-MM-dd");
        String time = p.format(new Date());
        SpUtil.save("vip_page_share", time);
    }

    public boolean getHasShowVipChargeShare() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        String last_position = (String) SpUtil.get("vip_page_share", "1990-11-07");
        String cur_position = s.format(new Date());
        return !last_position.equals(cur_position);
    }

    public UserInfo synUserInfoFromLocal() {

        // An empty string means nothing was saved. The method then returns null and leaves
        // RuntimeData untouched.
        String userInfo = SpUtil.get("user_info", "").toString();
        if (!"".equals(userInfo)) {
            UserInfo user = JsonUtil.fromJson(userInfo, UserInfo.class);
            // The parsed user is refreshed and stored in RuntimeData before being returned.
            UserInfoHandleUtil.OnUserInfoFresh(user, true);
            RuntimeData.getInstance().setUserInfo(user);
            return user;
        }
        return null;
    }

    public boolean getGuideConfig() {
        return (boolean) SpUtil.get("guide_read_config", false);
    }

    public void setGuideConfig(boolean bool) {
        SpUtil.save("guide_read_config", bool);
    }

    public boolean isLoginAgreeChecked() {
        return (boolean) SpUtil.get("login_agree_checked", false);
    }

    public void setLoginAgreeChecked(boolean bool) {
        SpUtil.save("login_agree_checked", bool);
    }

    public boolean hasAlertOneKeyLogin() {
        return (boolean) SpUtil.get("is_alert_onekey_login", false);
    }

    public void setAlertOneKeyLogin(boolean bool) {
        SpUtil.save("is_alert_onekey_login", bool);
    }

    public boolean notAlertChatSkill() {
        return (boolean) SpUtil.get("not_alert_chat_skill", false);
    }

    public void setNotAlertChatSkill(){
        SpUtil.save("not_alert_chat_skill", true);
    }

    public void setHasCloseLoverTips(boolean bool){
        SpUtil.save("close_lover_introduct_tips", bool);
    }

    public boolean isCloseLoverTips() {
        return (boolean) SpUtil.get("close_lover_introduct_tips", false);
    }


    public void setHasCloseGoldServiceTips(boolean bool){
        SpUtil.save("close_gold_service_introduct_tips", bool);
    }

    public boolean isCloseGoldServiceTips() {
        return (boolean) SpUtil.get("close_gold_service_introduct_tips", false);
    }

    public void setHasClosePrivateMessageTips(boolean bool){
        SpUtil.save("close_private_message_introduct_tips", bool);
    }

    public boolean isClosePrivateMessageTips() {
        return (boolean) SpUtil.get("close_private_message_introduct_tips", false);
    }

    public void saveShareInstallInfo(String info){
        SpUtil.save("share_install_info", info);
    }

    public String getShareInstallInfo(){
        return  (String)SpUtil.get("share_install_info","");
    }

    public void saveInviteContentPosition(int position){
        SpUtil.save("invite_content_position", position);
    }

    public int getInviteContentPosition(){
        // -1 means no position has been saved yet.
        return (int)SpUtil.get("invite_content_position", -1);
    }


    public boolean hasShowNewUserGuide(){
        return (boolean)SpUtil.get("has_show_new_user_guide",false);
    }

    public void setHasShowNewUserGuide(boolean has) {
        SpUtil.save("has_show_new_user_guide", has);
    }

    public void setNotLoginGender(GenderEnum genderEnum){
        SpUtil.save("not_login_gender", genderEnum.getCode());
    }

    public GenderEnum getNotLoginGender(){
        return GenderEnum.getByValue((int)SpUtil.get("not_login_gender",0));
    }

    public void setCheckPermissionTime(){
        SpUtil.save("check_permission_time", System.currentTimeMillis());
    }

    public boolean getCanCheckPermission(){
        long lastTime= (long)SpUtil.get("check_permission_time",0L);
        // 2*24*3600*1000L = 172,800,000 ms, two days. The L keeps the product in long, and a
        // never-saved time of 0 always passes.
        return System.currentTimeMillis()-lastTime>2*24*3600*1000L;
    }

    public void setHasShowRedbagDialog(){
        SimpleDateFormat p = new SimpleDateFormat("yyyy-MM-dd");
        String time = p.format(new Date());
        SpUtil.save("has_show_redbag_dialog", time);
    }
    public boolean getIsShowRedbagDialog() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        String last_position = (String) SpUtil.get("has_show_redbag_dialog", "1990-11-07");
        String cur_position = s.format(new Date());
        return !last_position.equals(cur_position);
    }



    public void setHasShareDialog(){
        SimpleDateFormat p = new SimpleDateFormat("yyyy-MM-dd");
        String time = p.format(new Date());
        SpUtil.save("has_show_share_dialog", time);
    }
    public boolean getIsShowShareDialog() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        String last_position = (String) SpUtil.get("has_show_share_dialog", "1990-11-07");
        String cur_position = s.format(new Date());
        return !last_position.equals(cur_position);
    }

    public void setCloseChatBottomButton(String targetId){
        // The key is suffixed with targetId so each chat keeps its own close time.
        SpUtil.save("show_chat_bottom_button"+targetId, System.currentTimeMillis());
    }
    public boolean getShowChatBottomButton(String targetId) {
        long lastTime= (long)SpUtil.get("show_chat_bottom_button"+targetId,0L);
        // 3*24*3600*1000 = 259,200,000 ms, three days. This fits in int, but a day count of 25 or
        // more would overflow before widening to long.
        return System.currentTimeMillis()-lastTime>3*24*3600*1000;
    }

}
