/*
 * Message record with Lombok accessors that also implements Parcelable: writeToParcel and the
 * Parcel constructor handle six fields in one fixed order, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.garbenor.kuaiji.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * One private (messenger bottle) message: its id, who sent it, its text or picture URL (a picture
 * message has a non-empty picture) and its times. Parcelable so the image preview can receive it
 * as the "messageInfo" extra.
 */
@Data
public class PrivateMessage implements Parcelable {

    private Long id;

    private Long senderUserId;

    private String content;

    private String picture;

    private String createTime;

    private String updateTime;

    public PrivateMessage() {
    }

    protected PrivateMessage(Parcel in) {
        // The Long ids go through readValue and writeValue, which carry a type marker and so keep
        // null; readLong could not return null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        senderUserId = (Long) in.readValue(Long.class.getClassLoader());
        // The strings follow in the order writeToParcel writes them, so both sides must change
        // together.
        content = in.readString();
        picture = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(senderUserId);
        dest.writeString(content);
        dest.writeString(picture);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PrivateMessage> CREATOR = new Creator<PrivateMessage>() {
        @Override
        public PrivateMessage createFromParcel(Parcel in) {
            return new PrivateMessage(in);
        }

        @Override
        public PrivateMessage[] newArray(int size) {
            return new PrivateMessage[size];
        }
    };
}
