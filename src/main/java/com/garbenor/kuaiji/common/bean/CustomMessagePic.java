/*
 * Picture payload holding only the URL; its accessors come from Lombok.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * Payload of a picture message: the URL of the picture.
 */
@Data
public class CustomMessagePic {
    private String picUrl;
}
