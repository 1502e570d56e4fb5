/*
 * Collects the app-wide fixed values in one holder: int codes for alerts, chat status refreshes,
 * permission and image request callbacks and private message events, and string keys for saved
 * flags and for extras passed between screens. Code on each side of an exchange compares against
 * or looks up through the same constant, so the two ends agree only while both use it. Every
 * member is static final except DEBUG.
 */
package com.garbenor.kuaiji.common.constant;

public class Constants {
    /**
     * These strings are names rather than data. The text itself is what gets sent or stored, so
     * editing a value breaks any lookup of data written under the old text.
     */
    public static final String SIGN_KEY = "sign";

    public static final String DEFAULT_ARGUMENT = "default_argument";

    public static final long MEET_ID_PRE = 0;


    /**
     * Alert codes occupy 1400 to 1417 and are all distinct within that block.
     */
    public static final int ALERT_CERTIFICATION = 1402;
    public static final int ALERT_SHARE = 1415;


    public static final int YOU_HAS_BLACKLIST_OR_DELETE = 1405;

    public static final int RELOAD_SYSTEM_CONFIG = 1406;
    public static final int APP_UPDATE_ALERT = 1407;

    //1、完善个人微信信息
    public static final int TO_EDIT_PERSON_WX_PAGE = 1408;
    // 2、查看用户详情
    public static final int LOOK_USER_DETAIL = 1409;
    // 3、完善个人QQ信息
    public static final int TO_EDIT_PERSON_QQ_PAGE = 1410;

    // 跳转 vip 充值页
    public static final int TO_VIP_CHARGE_PAGE = 1411;
    // 联系我们未读消息数
    public static final int CONTACT_US_UNREAD_MESSAGE_COUNT = 1412;

    // 查看大图
    public static final int LOOK_BIG_IMAGE = 1413;

    // 余额不足
    public static final int BALANCE_NOT_ENOUGH = 1416;
    // 注册时：余额不足
    public static final int SIGN_UP_BALANCE_NOT_ENOUGH = 1417;

    /**
     * 1333 sits outside the 1400 alert block and no other constant here shares it.
     */
    public static final int PUBLISH_SUCCESS_MESSAGE_RESULT = 1333;

    // 跳转VIP充值页面
    public static final int ALERT_VIP_CHARGE = 1400;
    public static final int ALERT_BALANCE_CHARGE = 1401;
    public static final int ALERT_SIGN_UP   = 1403; // 注册


    public static final int WECHAT_PAY_AUTH_SUCCESS = 1404;

    /**
     * Chat status refresh codes use 1000 to 1002. 1002 is also REQUEST_CODE_SELECT_IMAGE, so the
     * two can be told apart only by the callback they arrive through.
     */
    public static final int CHAT_MESSAGE_REDBAG_STATUS_REFRESH = 1000;  // 红包状态更新

    public static final int CHAT_MESSAGE_APPOINTMENT_STATUS_REFRESH = 1001;  // 约会状态更新

    public static final int CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH = 1002;  // 金牌客服状态更新

    // requestCode 用于activityResult的回调code
    // 选择图片的回调code
    public static final int REQUEST_CODE_SELECT_IMAGE = 1002;
    // 图片预览的回调code
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 1009;

    // 权限请求：分享权限
    public static final int REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION = 1100;
    // 权限请求：基础权限
    public static final int REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION = 1101;
    // 权限请求：相机权限
    public static final int REQUEST_CODE_REQUEST_CAMERA = 1102;
    /**
     * The write permission request continues the 1100 to 1103 sequence, and its result is matched
     * against this same code.
     */
    public static final int REQUEST_CODE_REQUEST_WRITE = 1103;


    /**
     * Private message events: 1200 for a new message, then 1210 and 1211 for the two read
     * variants, each with its own value.
     */
    public static final int PRIVATE_MESSAGE_NEW_MESSAGE = 1200;

    public static final int PRIVATE_MESSAGE_READ_MESSAGE = 1210;
    public static final int PRIVATE_MESSAGE_READ_MESSAGE_MYSELF = 1211;

    /**
     * Saved-flag keys. Renaming a constant is harmless, but changing its string loses access to
     * values saved earlier under the old text.
     */
    public static final String SP_AUTO_HELLO_NEARBY_USER = "auto_hello_nearby_user";

    // 登录-是否同意协议
    public static final String SP_LOGIN_AGREE_CHECKED = "login_agree_checked";
    // 不再提示完善聊天技能
    public static final String SP_NOT_ALERT_CHAT_SKILL = "not_alert_chat_skill";

    // 是否提示一键登录
    public static final String SP_IS_ALERT_ONEKEY_LOGIN = "is_alert_onekey_login";
    // 不再提示选性别
    public static final String SP_NOT_LOGIN_GENDER = "not_login_gender";

    // 邀请内容位置
    public static final String SP_PERSON_INVITE_CONTENT_POSTION = "invite_content_position";

    // 最后定位地址
    public static final String SP_LAST_LOCATION = "last_location";

    /**
     * The guide read state has its own key, separate from the new-user guide flag further down.
     */
    public static final String SP_GUIDE_READ_CONFIG = "guide_read_config";

    // 是否显示聊天底部按钮
    public static final String SP_SHOW_CHAT_BOTTOM_BUTTON = "show_chat_bottom_button";

    /**
     * Extra keys for data passed between screens. The reader must look up exactly the string the
     * sender used.
     */
    public static final String INTENT_EXTRA_SENDER_ID = "senderId";
    public static final String INTENT_EXTRA_RECEIVER_ID = "receiverId";
    public static final String INTENT_EXTRA_AVATOR_URL = "avatorUrl";
    public static final String INTENT_EXTRA_BRAND_UPGRADE_INFO = "brandUpgradeInfo";
    public static final String INTENT_EXTRA_INTEREST_CATEGORY = "interestCategory";
    public static final String INTENT_EXTRA_ATTENTION_CATEGORY = "attentionCategory";
    public static final String INTENT_EXTRA_MESSAGE_INFO = "messageInfo";
    public static final String INTENT_EXTRA_CUSTOMER_SERVICE_MESSAGE_INFO = "customerServiceMessageListInfo";
    public static final String INTENT_EXTRA_CHAT_INFO = "chatInfo";
    public static final String INTENT_EXTRA_IS_GOLD_SERVICER_CHAT = "isGoldServiceChat";
    /**
     * As with the customer service key above, the stored text (privateMessageListInfo) differs
     * from the constant's name, so code matching on the literal must use the value.
     */
    public static final String INTENT_EXTRA_PRIVATE_MESSAGE_INFO = "privateMessageListInfo";
    public static final String INTENT_EXTRA_GOLDSERVICE_CAN_VOICE = "goldServiceCanVoice";
    public static final String INTENT_EXTRA_WEBVIEW_URL = "webviewUrl";
    public static final String INTENT_EXTRA_WEBVIEW_TITLE = "webviewTitle";
    public static final String INTENT_EXTRA_WEBVIEW_ENUMINFO = "webviewEnumInfo";
    public static final String INTENT_EXTRA_LOGIN_SWITCH_PAGE = "loginSwitchPage";
    public static final String INTENT_EXTRA_PUBLISH_CATEGORY = "publishCategory";
    public static final String INTENT_EXTRA_PUBLISH_CONTENT_ID = "publishContentId";



    public static final String INTENT_EXTRA_VIEW_TAG = "viewTag";
    /**
     * Two int values, 0 and 1, placed among the string keys. They are not keys themselves.
     */
    public static final int INTEREST_RECOMMEND = 0;
    public static final int INTEREST_NEWEST = 1;
    /**
     * The key text is messagePosition, not anything built from the constant's own name.
     */
    public static final String INTENT_EXTRA_PREVIEW_POSITION = "messagePosition";
    public static final String INTENT_EXTRA_USER_ID = "userId";
    public static final String INTENT_EXTRA_USERINFO_OPEN = "userInfoOpen";
    /**
     * The only non-final field here. It starts false and any code may reassign it, so what a later
     * read sees depends on what ran before.
     */
    public static boolean DEBUG = false;
    public static final String SP_USERINFO = "user_info";
    public static final String SP_SHARE_INSTALL_INFO = "share_install_info";

    // 系统配置
    public static final String SP_SYSTEMCONFIG = "system_config";

    // 上报用户活跃事件
    public static final String SP_UPLOAD_USER_ACTIVE_EVENT = "upload_user_active_event";

    // 是否已经显示过新用户引导
    public static final String SP_HAS_SHOW_NEW_USER_GUIDE = "has_show_new_user_guide";

    // 检查权限时间
    public static final String SP_CHECK_PERMISSION = "check_permission_time";
    // 关闭介绍提示
    public static final String CLOSE_LOVER_INTRODUCT_TIPS = "close_lover_introduct_tips";
    // 关闭私信介绍提示
    public static final String CLOSE_PRIVATE_MESSAGE_INTRODUCT_TIPS = "close_private_message_introduct_tips";
    // 关闭金牌客服介绍提示
    public static final String CLOSE_GOLD_SERVICE_INTRODUCT_TIPS = "close_gold_service_introduct_tips";

    // vip 页面分享
    public static final String SP_VIP_PAGE_SHARE = "vip_page_share";

    // 聊天收费提示 -- 同意
    public static final String SP_CHAT_CHARGE_ALERT_AGREE = "chat_charge_alert_agree";

    // 弹窗是否已经显示
    public static final String SP_HAS_SHOW_SHARE_DIALOG = "has_show_share_dialog";
    /**
     * Each dialog has its own shown-flag key, so clearing one does not reset the others.
     */
    public static final String SP_HAS_SHOW_REDBAG_DIALOG = "has_show_redbag_dialog";
    public static final String SP_AGREE_DIALOG = "agree_dialog";
}
