/*
 * Builds one TextView tag, inflated from item_repory_type, for each report type string shown in a
 * FlowLayout, with the string as its text.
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

public class AdapterReportType extends TagAdapter<String> {
    public AdapterReportType(Context context, List<String> strings) {
        super(context, strings);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_repory_type, parent, false);
        tv.setText(s);
        return tv;
    }
}
