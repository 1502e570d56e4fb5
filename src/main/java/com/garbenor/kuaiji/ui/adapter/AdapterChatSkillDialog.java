/*
 * Renders customized publish entries as FlowLayout tags, each with its content, a pending-audit
 * label and a delete button. The delete button is shown only for entries whose userId equals the
 * logged-in user's id. Tapping it reports the tag's position to the listener given through
 * setOnDeleteListener.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.CustomizePublishContent;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterChatSkillDialog extends TagAdapter<CustomizePublishContent> {
    /**
     * Must be set before any delete button is tapped, since the click handler calls it directly.
     */
    private onDeleteListener deleteListener;

    public void setOnDeleteListener(onDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public AdapterChatSkillDialog(Context context, List<CustomizePublishContent> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, final int position, final CustomizePublishContent t) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_skil_dialog, parent, false);
        TextView itemContent = view.findViewById(R.id.item_content);
        TextView itemState = view.findViewById(R.id.item_state);
        ImageView itemDel = view.findViewById(R.id.item_del);

        // Requires every entry to have a non-null userId. INVISIBLE rather than GONE keeps the
        // button's space, so every tag reserves room for it.
        if (t.getUserId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
            itemDel.setVisibility(View.VISIBLE);
        } else {
            itemDel.setVisibility(View.INVISIBLE);
        }

        itemContent.setText(t.getContent());
        // An audited value of 0 shows the state label; any nonzero value hides it.
        itemState.setVisibility(t.getAudited() != 0 ? View.GONE : View.VISIBLE);

        // The listener receives the position captured when this tag view was created.
        itemDel.setOnClickListener(v-> deleteListener.onDelete(position));

        return view;
    }

    public interface onDeleteListener {
        void onDelete(int position);
    }
}
