// Stand-in for the Dongtu sticker SDK (com.dongtu.sdk): the view a sticker-store GIF is shown in. The
// stand-in loads no images (see DongtuStore.loadImageInto).
package com.dongtu.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DTImageView extends AppCompatImageView {
    public DTImageView(Context context) {
        super(context);
    }

    public DTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
