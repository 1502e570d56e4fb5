// Stand-in for bigkoo Android-PickerView's CustomListener (com.bigkoo.pickerview.listener): lets the
// app wire up its own picker header layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the inflated custom header of a picker.
 */
public interface CustomListener {
    void customLayout(View v);
}
