/*
 * Holds a client configuration snapshot as plain fields with defaults, and Lombok generates the
 * accessors. Most catalog data, such as professions, car options, characters and shortcut
 * messages, is kept as raw JSON text rather than parsed objects. Feature switches are int flags,
 * and timing values are millisecond products.
 */
package com.garbenor.kuaiji.common.bean;

import com.garbenor.kuaiji.sdk.umeng.share.ShareWebEntry;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SystemConfigClient {
    public String professionJsonGirl;
    public String professionJsonBoy;
    private String shadowLoverTypeDescJson = "";
    private String carJson = "";
    private String incomeYearJson = "";
    /**
     * The four publish-content lists start as empty ArrayLists, so a fresh instance returns an
     * empty list rather than null until a setter replaces it.
     */
    private List<CustomizePublishContent> publishContentJsonCommon = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonBoy = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonGirl = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonGoldService = new ArrayList<>();
    private String characterBoyJson = "";
    private String characterGirlJson = ""; //女性人设
    private String shortcutMessageBoyJson = "";
    private String shortcutMessageGirlJson = "";
    private String autoSayJson = "";
    public String chargeList = "";
    public String vipChargeList = "";
    private String auditingAppversionAllAndroid = "";
    private String auditingAppversionAllApple = "";
    private String auditingAppversionChannel = "";
    private List<String> customerServiceAccounts = new ArrayList<>();
    public ShareWebEntry shareEntryBoy;
    public ShareWebEntry shareEntryGirl;
    private long customerServiceIdMaxValue;
    /**
     * Defaults to 0.7 when no other value is assigned.
     */
    private double withdrawScaling = 0.7d;
    private int publishContentCommssionDefault; //发布内容推荐分润默认值
    private int publishContentCommssionMax; //发布内容推荐分润最大允许设置分润
    private int publishContentCommssionStep; //发布内容推荐分润步长
    private int publishContentCommssionGoldServiceDefault; //发布内容推荐分润默认值
    private int publishContentCommssionGoldServiceMax; //发布内容推荐分润最大允许设置分润
    private int publishContentCommssionGoldServiceStep; //发布内容推荐分润步长, 金牌服务版
    /**
     * These on/off and pay switches are ints that default to 0; the only stated meaning of 1 is
     * the one on isChatChargeMode.
     */
    private int isOpenLocalVipIntercept = 0;
    private int isOpenAlipay = 0;
    private int isOpenWxpay = 0;
    private String boyCommissionLabel;
    private String girlCommissionLabel = "";
    private int isOpenSomeModuleFree = 0;
    private int chatSkillOpenBeforePayment;
    private String littleVideoTips = "";
    private int isOpenPlay = 0;
    private int isOpenLittleVideo = 0;
    private int isOpenBeautifulPic = 0;
    private int isLittleVideoPay = 0;
    private int isBeautifulPicPay = 0;
    private String autoHelloPreText = "";
    private String groupHelloPreText = "";
    /**
     * 1000 * 60 * 6 = 360000, which is six minutes when read as milliseconds.
     */
    private int alertHelloMinTime = 1000 * 60 * 6;
    /**
     * The int product 600000 is widened to long, which is ten minutes in milliseconds.
     */
    private long heartJumpInterval = 1000 * 60 * 10;
    private int currentNearbyOnlineCount = 50; //附近在线人数
    public String accessKeyId = "";
    public String accessKeySecret = "";
    private String shadowLoverTips = "";
    private String goldServiceTips = "";
    private String privateMessageTips = "";
    private String invitationIntroductTips = "";
    private String breakRuleUserNotice = "";
    private String sendRedPacketUserNotice = "";
    private String breakRuleUserDesc = "";
    private String breakRuleUserPrimaryNotice = "";
    private int isOpenBreakRuleNotice = 0;
    /**
     * The default is a JSON array of three objects, each with a title and text fields "one" to
     * "four", where "three" and "four" are always empty.
     */
    private String guideWord = "[{\"title\":\"你\",\"one\":\"一心想入梦  一直难入眠\",\"two\":\"抱着她一起享受夏的喧嚣、生的炽烈\",\"three\":\"\",\"four\":\"\"},{\"title\":\"你们\",\"one\":\"即便终究有缘无份\",\"two\":\"也要留下耳边的低吟浅唱\",\"three\":\"\",\"four\":\"\"},{\"title\":\"拯救寂寞\",\"one\":\"想一千次不如去做一次\",\"two\":\"华丽的跌倒胜过无谓的徘徊\",\"three\":\"\",\"four\":\"\"}]";
    private int isChatChargeMode; // 是否开启交友付费模式（包月模式） 1-开启
}
