// Stand-in for the Dongtu sticker store (com.dongtu.store): the message text field that takes
// stickers; here a plain text field.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DTStoreEditView extends AppCompatEditText {
    public DTStoreEditView(Context context) {
        super(context);
    }

    public DTStoreEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
