/*
 * Video record with Lombok accessors that is also Parcelable: writeToParcel and the Parcel
 * constructor handle the three strings in the same order, and CREATOR is what the platform calls
 * to rebuild single instances and arrays.
 */
package com.garbenor.kuaiji.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A short video on a user's profile: its id, play URL and cover URL. Parcelable so that a list of
 * them travels inside UserInfoOpen and as the "videoList" extra of the player screen.
 */
@Data
public class LittleVideo implements Parcelable {

    private String videoId;

    private String videoUrl;

    private String videoCoverUrl;

    /**
     * No-argument constructor for building an instance field by field; the Parcel constructor is
     * only for CREATOR.
     */
    public LittleVideo() {
    }

    protected LittleVideo(Parcel in) {
        // Must read in exactly the order writeToParcel writes, so a new field has to go at the
        // same place in both.
        videoId = in.readString();
        videoUrl = in.readString();
        videoCoverUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeString(videoUrl);
        dest.writeString(videoCoverUrl);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    public static final Creator<LittleVideo> CREATOR = new Creator<LittleVideo>() {
        @Override
        public LittleVideo createFromParcel(Parcel in) {
            return new LittleVideo(in);
        }

        @Override
        public LittleVideo[] newArray(int size) {
            return new LittleVideo[size];
        }
    };
}
