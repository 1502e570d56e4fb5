// Stand-in for the Dongtu sticker store (com.dongtu.store): the sticker keyboard panel; here an
// empty panel, as the stand-in has no sticker catalogue.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DTStoreKeyboard extends LinearLayout {
    public DTStoreKeyboard(Context context) {
        super(context);
    }

    public DTStoreKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
