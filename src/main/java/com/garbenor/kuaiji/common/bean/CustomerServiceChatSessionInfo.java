/*
 * Holds one customer-service chat session record: the session and participant ids, the user's
 * display details, creation and update times stored as strings, and account flags and counts
 * stored as ints, with no behaviour of its own.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString covering every field, both the
 * package-private and the private ones.
 */
@Data
public class CustomerServiceChatSessionInfo {
    /**
     * 聊天记录id
     */
    String sessionId;
    /**
     * 用户头像
     */
    String photos;
    /**
     * 用户昵称
     */
    String nickName;
    /**
     * 发送消息方
     */
    String senderId;
    /**
     * 接受消息方
     */
    String receiverId;
    /**
     * 会话的创建时间
     */
    String createTime;
    /**
     * 会话的更新时间
     */
    String updateTime;
    /**
     * 用户是否是付费用户
     */
    int isPaymentUser;
    /**
     * 用户余额
     */
    double balance;
    /**
     * 信用等级
     */
    int creditGrade;

    /**
     * 当前剩余免费消息条数
     */
    int ramaindFreeMessageCount;

    /**
     * 用户是否为影子恋人
     */
    int isShadowLover;
    /**
     * 客服用户id
     */
    Long customerServiceUserId;
    /**
     * 在线状态
     */
    private int onlineStatus;
    /**
     * 地址
     */
    private String address;
}
