/*
 * List reply of BeautifulPic items, typed straight as data; the list means something only when
 * code is 0.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.BeautifulPic;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of getBeautifulPicList: data is one page of pictures.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpBeautifulPicList extends BaseResponse {
    private List<BeautifulPic> data;
}
