/*
 * Picture record with a title, one picUrls string and int status and type codes.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BeautifulPic {
    private Long id;
    private String title;
    private String picUrls;
    private int status;
    private int type;

}
