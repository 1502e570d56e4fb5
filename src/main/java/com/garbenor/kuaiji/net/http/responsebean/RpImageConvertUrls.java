/*
 * Array-payload reply; index i of data matches the i-th image uploaded in the batch.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of batchImageConvertUrl: data holds the URLs of the stored images, in upload order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpImageConvertUrls extends BaseResponse {
    private String[] data;
}
