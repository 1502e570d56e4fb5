/*
 * Turns each string of a list into a tag for a FlowLayout. Every tag is a TextView inflated from
 * item_adept_type.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterLabelItemType extends TagAdapter<String> {

    public AdapterLabelItemType(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Passing parent with attachToRoot false applies the layout's parameters without adding
        // the view, which leaves placement to the FlowLayout.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_adept_type, parent, false);
        tv.setText(s);
        return tv;
    }
}
