/*
 * Supplies plain strings to a FlowLayout as tags. getView inflates item_chat_skill for each
 * position and sets the string as its text. The layout's root must be a TextView, since the
 * inflated view is cast to one directly.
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

public class AdapterChatSkill extends TagAdapter<String>{

    public AdapterChatSkill(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        // Inflating against the parent without attaching takes the parent's layout params and
        // leaves adding the view to the FlowLayout.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_chat_skill, parent, false);
        tv.setText(t);
        return tv;
    }



}
