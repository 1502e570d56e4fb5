// Stand-in for bigkoo Android-PickerView's OnOptionsSelectChangeListener
// (com.bigkoo.pickerview.listener): told whenever the picked row of a column changes.
package com.bigkoo.pickerview.listener;

/**
 * Told the picked row of each column whenever one of them changes.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
