// Stand-in for Tiny's BitmapResult (com.zxy.tiny.common): outcome of compressing into a bitmap.
package com.zxy.tiny.common;

import android.graphics.Bitmap;

/**
 * bitmap is the scaled-down picture, or null when the source could not be read.
 */
public class BitmapResult {
    public boolean success;
    public Bitmap bitmap;
}
