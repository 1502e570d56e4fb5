// Stand-in for the Dongtu sticker store (com.dongtu.store): shows a sticker in a chat message. The
// stand-in has no sticker pictures, so it shows the sticker's code as text at the sticker size.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class DTStoreMessageView extends AppCompatTextView {
    public DTStoreMessageView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public DTStoreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setStickerSize(int size) {
        setMinWidth(size);
        setMinHeight(size);
    }

    /**
     * How much larger than the text unicode emoji are drawn; the stand-in draws no emoji images.
     */
    public void setUnicodeEmojiSpanSizeRatio(float ratio) {
    }

    public void showSticker(String code) {
        setText(code);
    }
}
