/*
 * A serializable bean that carries a published entry's settings alongside user profile,
 * membership, location and voice fields in one flat object.
 */
package com.garbenor.kuaiji.common.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PublishContent implements Serializable{
    private Long id;
    private Long userId;
    /**
     * Primitive int fields like this read as 0 when never set, while the Integer and Double fields
     * stay null.
     */
    private int type;//发布类型
    private Long contentId;
    private Long categoryId;
    private String content;//个人描述&陪伴用语
    private String gift;//陪伴要送的礼物设置
    private String pics;//陪伴照片发布&代练证书设置
    private String date;//陪伴工作时间安排
    private Double commission;//陪伴佣金
    private int vipLimit;//是否限制vip及级别
    private int loveValueLimit;//是否限制亲密度
    private int canVoice;//是否可以获取到接单人语音
    private Double creditScoreLimit;//是否设置信誉分限制
    private int certificateLimit;//是否设置代练证书
    /**
     * These three counts are Integer, so an unset value is null rather than 0.
     */
    private Integer welcomeGiftCount;//设置礼物个数
    private Integer welcomeGiftAmountEach;//设置礼物的单个金额
    private Integer welcomeGiftRemainderCount;//尚未领取的礼物个数
    private int status;
    private String createTime;
    private String updateTime;

    private String nickname;
    private Integer gender;
    private int onlineStatus;
    private String birthday;
    private String photos;
    private String mobile;
    private String wxAccount;
    private String qqAccount;
    private String characterLabel;//性格标签

    private Integer vipGrade;//会员等级
    private int creditGrade;
    private String vipExpireTime;//会员到期时间
    private Integer hasCertificate;//是否有接单资格

    private String profession;
    private String incomeYear;
    private String car;
    private Integer height;
    private String xueli;
    private Integer weight;

    /**
     * Both coordinates are nullable Doubles.
     */
    private Double latitude;
    private Double longitude;
    private Integer orderCount;//接单数

    private Integer soundTime;
    private String soundUrl;
}
