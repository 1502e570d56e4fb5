/*
 * Lists blocked users, one row each with the blocked user's avatar and nickname and a 移出 label.
 * Tapping the label hands that row's item to the listener given at construction. The adapter keeps
 * a reference to the caller's list and never removes entries from it itself.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.UserBlacklist;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

import java.util.List;

/**
 * 黑名单的行：头像、昵称、“移出”。
 */
public class AdapterBlockedList extends RecyclerView.Adapter<AdapterBlockedList.ViewHolder> {
    /**
     * Called with the row's UserBlacklist when its remove label is tapped.
     */
    public interface OnRemoveClickListener {
        void onRemoveClick(UserBlacklist item);
    }

    private final Context mContext;
    private final List<UserBlacklist> list;
    private final OnRemoveClickListener listener;

    public AdapterBlockedList(Context context, List<UserBlacklist> list, OnRemoveClickListener listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserBlacklist item = list.get(position);
        // Both the avatar and the nickname come from getTargetUserInfo, the blocked user, not from
        // the owner of the blacklist.
        holder.ivAvatar.setUrl(AvatarConvertUtil.convert(item.getTargetUserInfo().getPhotos())).load();
        holder.tvNick.setText(item.getTargetUserInfo().getNickname());
        holder.tvDesc.setText("移出");
        // The listener is set again on every bind, so a recycled row reports the item it shows now
        // rather than the one it showed before.
        holder.tvDesc.setOnClickListener(v -> listener.onRemoveClick(item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three views of item_mine_user, looked up once per row instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final AsyncImageView ivAvatar;
        final TextView tvNick;
        final TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNick = itemView.findViewById(R.id.tv_nick);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
