/*
 * Nested data holders with Lombok-generated accessors; the outer two classes have no fields of
 * their own, so all the data is in VideoListBean.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * Video list in the shape the list player takes: items are
 * AliyunVideoListBean.VideoDataBean.VideoListBean.
 */
@Data
public class AliyunVideoListBean {

    @Data
    public static class VideoDataBean {

        /**
         * One video of the list player: its play URL, cover and first frame, ids and the
         * censor/transcode statuses ("success" when it may be played).
         */
        @Data
        public static class VideoListBean {
            private String id;
            private String videoId;
            private String videoUrl;
            private String coverUrl;
            private String firstFrameUrl;
            /**
             * Both statuses are plain strings, compared as words rather than as numeric codes.
             */
            private String censorStatus;
            private String status;
        }
    }
}
