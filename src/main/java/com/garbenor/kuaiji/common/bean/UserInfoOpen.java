/*
 * Holds a user's public profile as a Lombok @Data bean and carries it between Android components
 * as a Parcelable. writeToParcel puts the fields into a Parcel in one fixed order, and the Parcel
 * constructor (reached through CREATOR) and readFromParcel read them back in that same order, so
 * all three sequences must change together. Boxed fields go through writeValue/readValue, which
 * keeps null, while int fields go through writeInt/readInt. creditGrade and chatChargeSwitch
 * appear in none of the three sequences, so a copy rebuilt from a Parcel has them at 0.
 */
package com.garbenor.kuaiji.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class UserInfoOpen implements Parcelable {

    /**
     * Boxed fields such as this can be null and stay null across a parcel, because writeValue tags
     * the type before the value and readValue restores null from that tag.
     */
    private Long id;

    private String nickname;

    private String mobile;

    private Integer gender;

    private String birthday;

    private String profession;

    private String xueli;

    private String incomeYear;

    private String car;

    private Integer height;

    private Integer weight;

    private String photos;

    private String characterLabel;

    private Integer vipGrade;

    /**
     * Primitive fields start at 0 and cannot carry null; those that are parceled use
     * writeInt/readInt.
     */
    private int creditGrade;

    private int currentRole;

    private Double creditScore;

    private String vipExpireTime;

    private Double latitude;

    private Double longitude;
    /**
     * 已完成订单数量
     */
    private Integer orderCount;

    private Integer hasCertificate;

    //是否开启聊天计费
    private int chatChargeSwitch;

    private String skilled;

    private Long publishContentId;

    /**
     * 打赏佣金
     */
    private Double commission;

    private Double originalCommission;
    private Double serviceHours;
    private String onlineTime;
    /**
     * 在线状态 0否 1是
     */
    private int onlineStatus;
    /**
     * 能否开音 0不能 1能
     */
    private int canVoice;
    /**
     * These empty-string defaults hold only until a Parcel is read: both readers overwrite them,
     * and readString returns null where null was written.
     */
    private String shadowLoverTypeDesc ="";
    private String shadowLoverIntroduct ="";
    /**
     * A null list is written by writeTypedList as length -1 and read back by createTypedArrayList
     * as null, while an empty list comes back as an empty list.
     */
    private List<LittleVideo> littleVideos;
    private Integer soundTime;
    private String soundUrl;

    /**
     * Lombok generates no accessor whose name is already written out, so these hand-written
     * setters and getters replace the generated ones with plain field access.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreditGrade(int creditGrade) {
        this.creditGrade = creditGrade;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public String getShadowLoverTypeDesc() {
        return shadowLoverTypeDesc;
    }

    public void setShadowLoverTypeDesc(String shadowLoverTypeDesc) {
        this.shadowLoverTypeDesc = shadowLoverTypeDesc;
    }

    public String getShadowLoverIntroduct() {
        return shadowLoverIntroduct;
    }

    public void setShadowLoverIntroduct(String shadowLoverIntroduct) {
        this.shadowLoverIntroduct = shadowLoverIntroduct;
    }

    public List<LittleVideo> getLittleVideos() {
        return littleVideos;
    }

    public void setLittleVideos(List<LittleVideo> littleVideos) {
        this.littleVideos = littleVideos;
    }

    public Integer getSoundTime() {
        return soundTime;
    }

    public void setSoundTime(Integer soundTime) {
        this.soundTime = soundTime;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public void setCurrentRole(int currentRole) {
        this.currentRole = currentRole;
    }

    public void setHasCertificate(Integer hasCertificate) {
        this.hasCertificate = hasCertificate;
    }

    public void setChatChargeSwitch(int chatChargeSwitch) {
        this.chatChargeSwitch = chatChargeSwitch;
    }

    /**
     * Parcel stores no field names, so this must read in exactly the order writeToParcel wrote;
     * one swapped or missing step shifts every later read onto the wrong bytes, for example
     * readString consuming an int slot. Field initializers run first and are then replaced here.
     */
    protected UserInfoOpen(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        nickname = in.readString();
        mobile = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = in.readString();
        profession = in.readString();
        xueli = in.readString();
        incomeYear = in.readString();
        car = in.readString();
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        photos = in.readString();
        characterLabel = in.readString();
        vipGrade = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read with readInt to match writeInt, unlike the readValue calls around it, since
        // currentRole is a primitive.
        currentRole  = in.readInt();
        creditScore = (Double) in.readValue(Double.class.getClassLoader());
        vipExpireTime = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        orderCount = (Integer) in.readValue(Integer.class.getClassLoader());
        hasCertificate = (Integer) in.readValue(Integer.class.getClassLoader());
        skilled = in.readString();
        publishContentId = (Long) in.readValue(Long.class.getClassLoader());
        commission = (Double) in.readValue(Double.class.getClassLoader());
        originalCommission = (Double) in.readValue(Double.class.getClassLoader());
        serviceHours = (Double) in.readValue(Double.class.getClassLoader());

        onlineTime = in.readString();
        onlineStatus = in.readInt();
        canVoice = in.readInt();

        shadowLoverTypeDesc = in.readString();
        shadowLoverIntroduct = in.readString();
        // Sits after shadowLoverIntroduct and before soundTime, matching its place in
        // writeToParcel.
        littleVideos = in.createTypedArrayList(LittleVideo.CREATOR);
        soundTime = (Integer) in.readValue(Integer.class.getClassLoader());
        soundUrl = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeValue(gender);
        dest.writeString(birthday);
        dest.writeString(profession);
        dest.writeString(xueli);
        dest.writeString(incomeYear);
        dest.writeString(car);
        dest.writeValue(height);
        dest.writeValue(weight);
        dest.writeString(photos);
        dest.writeString(characterLabel);
        dest.writeValue(vipGrade);
        dest.writeInt(currentRole);
        dest.writeValue(creditScore);
        dest.writeString(vipExpireTime);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(orderCount);
        dest.writeValue(hasCertificate);
        dest.writeString(skilled);
        dest.writeValue(publishContentId);
        dest.writeValue(commission);
        dest.writeValue(originalCommission);
        dest.writeValue(serviceHours);

        dest.writeString(onlineTime);
        dest.writeInt(onlineStatus);
        dest.writeInt(canVoice);
        dest.writeString(shadowLoverTypeDesc);
        dest.writeString(shadowLoverIntroduct);
        // Each element is written through its own writeToParcel, and LittleVideo.CREATOR rebuilds
        // it on the read side.
        dest.writeTypedList(littleVideos);
        dest.writeValue(soundTime);
        dest.writeString(soundUrl);

    }

    /**
     * Refills this existing object with the same sequence as the constructor, so a field added to
     * one reader must be added to the other and to writeToParcel at the same position.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        nickname = in.readString();
        mobile = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = in.readString();
        profession = in.readString();
        xueli = in.readString();
        incomeYear = in.readString();
        car = in.readString();
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        photos = in.readString();
        characterLabel = in.readString();
        vipGrade = (Integer) in.readValue(Integer.class.getClassLoader());
        currentRole = in.readInt();
        creditScore = (Double) in.readValue(Double.class.getClassLoader());
        vipExpireTime = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        orderCount = (Integer) in.readValue(Integer.class.getClassLoader());
        hasCertificate = (Integer) in.readValue(Integer.class.getClassLoader());
        skilled = in.readString();
        publishContentId = (Long) in.readValue(Long.class.getClassLoader());
        commission = (Double) in.readValue(Double.class.getClassLoader());
        originalCommission = (Double) in.readValue(Double.class.getClassLoader());
        serviceHours = (Double) in.readValue(Double.class.getClassLoader());

        onlineTime = in.readString();
        onlineStatus = in.readInt();
        canVoice = in.readInt();
        shadowLoverTypeDesc = in.readString();
        shadowLoverIntroduct = in.readString();
        littleVideos = in.createTypedArrayList(LittleVideo.CREATOR);
        soundTime = (Integer) in.readValue(Integer.class.getClassLoader());
        soundUrl = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects.
     * createFromParcel hands off to the protected constructor, and newArray makes arrays of the
     * requested size for typed array reads.
     */
    public static final Creator<UserInfoOpen> CREATOR = new Creator<UserInfoOpen>() {
        @Override
        public UserInfoOpen createFromParcel(Parcel in) {
            return new UserInfoOpen(in);
        }

        @Override
        public UserInfoOpen[] newArray(int size) {
            return new UserInfoOpen[size];
        }
    };
}
