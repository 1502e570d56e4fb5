package com.garbenor.kuaiji.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so any added
 * field also changes equality.
 */
@Data
public class UserInfo implements Serializable {
    /**
     * Starts at 0L, not null, so an unset user reads as id 0.
     */
    private Long id = 0L;
    private String nickname;//昵称
    private String mobile;//手机号
    private Integer gender;//性别
    /**
     * Primitive fields read 0 when never set, while wrapper fields such as gender or balance read
     * null and need a null check.
     */
    private int birthday;//生日
    private String profession;//职业
    private String incomeYear;//年收入
    private String car;//车
    private Integer height;//身高
    private Integer weight;//体重
    private String xueli;//学历
    private String photos;//照片
    private String characterLabel;//性格标签
    /**
     * Empty-string defaults keep these non-null unless a setter passes null.
     */
    private String shadowLoverTypeDesc = ""; //心仪对象类型描述
    private String shadowLoverIntroduct = ""; //心仪对象介绍
    private Float balance;//余额
    private float totalCharge = 0; //总充值
    private Integer vipGrade;//vip等级
    private int creditGrade;//信用等级
    private int currentRole;//当前角色
    private Double creditScore;
    private String vipExpireTime;//vip到期时间
    private Float canWithdrawCashSum;//可提现
    private Float hasWithdrawCash;//已提现
    private Double latitude;//纬度
    private Double longitude;//经度
    private Integer orderCount;//订单数
    private Integer hasCertificate;//是否上传认证信息
    private Double certificateAmount = 0D;//保证金
    private Double frozenMoney;//冻结资金
    private Integer smsNotificationSwitch;//短信通知开关
    private Integer autoHelloSwitch;//自动招呼开关
    private int chatChargeSwitch;//聊天收费开关
    private String autoHelloContent;//自动招呼内容
    private String timIdentity;//tim
    private String timUserSign;//tim
    private AccountBindInfo alipayBind;
    private AccountBindInfo wechatBind;
    private int isBindToCustomerService;//是否绑定客服
    private String wxAccount;//微信号
    private String qqAccount;//qq号
    private String invitationCode;//邀请码
    private int remaindGroupHelloCount;//可领取的群招呼次数
    private int isReceiveOnlineHello = 1;//是否接收在线招呼，默认接收
    private int isReceiveGroupHello = 1;//是否接收群招呼，默认接收
    private int hasMessageUserCount = 0;//有聊天记录的人数
    private int attentionCount = 0;//已关注人数
    private float incomeToday = 0;//今日收入
    private float incomeYesterday = 0;//昨日收入
    private float incomeMonth = 0;//月收入

    private Integer soundTime;//介绍音时长
    private String soundUrl;//介绍音地址

    private int freshCount;
}
