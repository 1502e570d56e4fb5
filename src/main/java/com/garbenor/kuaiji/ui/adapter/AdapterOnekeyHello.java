/*
 * Shows users as rows with an avatar, a nickname and a selection mark that starts visible. Tapping
 * a row toggles the mark and records the row's adapter position in cancelSelectPosition, which
 * holds the deselected rows. Binding reads that list back, so a recycled row shows the state of
 * its position and not of its last use. Callers read the list through getCancelSelectItems and
 * reset it with clearCancelSelect.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdapterOnekeyHello extends BaseRecyclerAdapter<UserInfoOpen> {

    // 已取消选中的位置
    private List<Integer> cancelSelectPosition = new ArrayList<>();

    public AdapterOnekeyHello(Context context, List<UserInfoOpen> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_onekey_hello_adept;
    }

    /**
     * Returns the adapter's own list, not a copy, so later taps change the list the caller already
     * holds.
     */
    public List<Integer> getCancelSelectItems() {
        return cancelSelectPosition;
    }

    public void clearCancelSelect() {
        cancelSelectPosition.clear();
    }

    class ViewHolder extends BaseViewHolder<UserInfoOpen> {

        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.status_select)
        ImageView statusSelect;
        @BindView(R.id.nickname)
        TextView nickname;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty because all binding happens in the overload that also receives the position.
         */
        @Override
        protected void onBind(UserInfoOpen data) {

        }

        @Override
        protected void onBind(UserInfoOpen data, int position) {
            super.onBind(data, position);
            avatar.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            nickname.setText(data.getNickname());
            // The mark is hidden only for positions in the deselected list, so a position that was
            // never tapped shows as selected.
            statusSelect.setVisibility(cancelSelectPosition.contains(position) ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle follows the mark's current visibility. For example, tapping
                    // position 3 while its mark shows hides it and adds 3, and a second tap shows
                    // it again and removes 3.
                    if (statusSelect.getVisibility() == View.VISIBLE) {
                        statusSelect.setVisibility(View.GONE);
                        if (!cancelSelectPosition.contains(position)) {
                            cancelSelectPosition.add(position);
                        }
                    } else {
                        statusSelect.setVisibility(View.VISIBLE);
                        if (cancelSelectPosition.contains(position)) {
                            // The cast selects remove(Object), which deletes the value 3, instead
                            // of remove(int), which would delete whatever sits at index 3.
                            cancelSelectPosition.remove((Integer) position);
                        }
                    }
                }
            });
        }
    }
}
