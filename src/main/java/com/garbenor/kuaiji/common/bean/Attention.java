/*
 * Data holder linking userId to targetId, with copied profile fields for both users; Lombok
 * generates accessors, equals, hashCode and toString.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class Attention
{
	private Long id;
	private Long userId;
	private Long targetId;
	private String updateTime;
	/**
	 * Starts at 1, so a new instance counts as read until set otherwise.
	 */
	private Integer isRead = 1;  //是否已读
	/**
	 *	发起@用户的信息
	*/
	private String userNickname = "";
	private String userPhotos = "";
	private String userProfession = "";
	/**
	 * Unlike most neighbours this label has no default and stays null, not an empty string.
	 */
	private String userCharacterLabel;
	private String userCar = "";
	private String userIncomeYear = "";
	private Integer userHeight = 0;
	private Integer userWeight = 0;
	private String userUpdateTime = "";

	/**
	 *	被@用户的信息
	*/
	private String targetUserNickname = "";
	private String targetUserPhotos = "";
	private String targetUserProfession = "";
	private String targetUserCharacterLabel;
	private String targetUserCar = "";
	private String targetUserIncomeYear = "";
	private Integer targetUserHeight = 0;
	private Integer targetUserWeight = 0;
	private String targetUserUpdateTime = "";
	/**
	 * These target fields, like timeLabel below, also default to null rather than empty or zero.
	 */
	private Integer targetUserVipGrade;
	private String targetUserBirthday ;
	private Integer targetUserGender ;

	private String timeLabel;

}
