/*
 * Plain data for one privilege card; Lombok generates the getters, setters, equals, hashCode,
 * toString and a constructor taking all six fields in order.
 */
package com.garbenor.kuaiji.common.widget;

import android.graphics.drawable.Drawable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 会员/充值特权卡片的内容，VipViewPager 每页一张。
 */
@Data
@AllArgsConstructor
public class VipPrivilegeBean {
    private Drawable icon;
    private String title;
    private String subTitle;
    private String content;
    private boolean selected;
    private boolean owned;
}
