/*
 * Shows pictures whole on a black background by overriding getScaleType, which CustomViewPager
 * applies to every page it makes.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Full-screen picture pager: whole pictures on black.
 */
public class BigPhotoViewPager extends CustomViewPager {

    public BigPhotoViewPager(Context context) {
        this(context, null);
    }

    public BigPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * FIT_CENTER scales each picture to fit inside the page without cropping.
     */
    @Override
    protected ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.FIT_CENTER;
    }
}
