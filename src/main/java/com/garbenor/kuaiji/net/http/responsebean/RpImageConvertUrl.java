/*
 * String-payload reply shared by the image and audio conversion calls; data holds one URL.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of imageConvertUrl and audioConvertUrl: data is the URL of the stored file.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpImageConvertUrl extends BaseResponse {
    private String data;
}
