// Stand-in for TagCloudView's TagsAdapter (com.moxun.tagcloudlib.view): the tags a TagCloudView
// shows, one view a position; notifyDataSetChanged makes the cloud rebuild its views.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Source of a TagCloudView's tags.
 */
public abstract class TagsAdapter {
    private Runnable onDataSetChanged;

    /**
     * Only a count and views are asked for here; the library's adapter also has subclasses supply
     * getItem, getPopularity and onThemeColorChanged.
     */
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public final void notifyDataSetChanged() {
        if (onDataSetChanged != null) {
            onDataSetChanged.run();
        }
    }

    void setOnDataSetChanged(Runnable onDataSetChanged) {
        this.onDataSetChanged = onDataSetChanged;
    }
}
