// Stand-in for bigkoo Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener):
// the type of the builder's confirm listener.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Confirm listener of a picker without a custom layout.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
