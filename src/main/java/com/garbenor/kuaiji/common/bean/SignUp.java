/*
 * Sign-up record with Lombok accessors, holding both user ids plus a copy of the target's profile
 * fields, so the target can be shown from this object alone.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * A sign-up (invitation) between the user who sent it (userId) and the user it went to
 * (targetId), with the target's public profile, the invitation text, its status (a
 * SignUpStatusEnum code; 2 refused), its type (a SignUpTypeEnum code) and each side's read flag
 * (0 unread, 1 read).
 */
@Data
public class SignUp {
    private Long id;
    private Long userId;
    private Long targetId;
    private String publishContent;
    private int status;
    private int signUpType;
    private String targetNickname;
    private String targetPhotos;
    /**
     * The target profile fields are boxed, so any of them may be null when not set.
     */
    private Integer targetGender;
    private String targetBirthday;
    private Integer targetVipGrade;
    private Double targetCreditScore;
    private Double targetLatitude;
    private Double targetLongitude;
    /**
     * Read flags are ints, so an unset flag reads 0, unread.
     */
    private int userHasRead;
    private int targetHasRead;
}
