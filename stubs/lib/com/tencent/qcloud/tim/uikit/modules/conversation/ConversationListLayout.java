// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, the app's customised copy): the
// conversation list, a RecyclerView of rows with avatar, title, last message, time and unread badge. Above
// the IM conversations it holds the app's fixed rows that look like conversations and open the
// notices and system alerts (ids "notice", "income", "notification_online",
// "notification_look_me", "notification_attention_me"); a tap on one goes to the custom item
// listener. A conversation row's position is its index in the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private static final String[][] CUSTOM_ROWS = {
            {"notice", "系统通知"},
            {"income", "收入通知"},
            {"notification_online", "上线提醒"},
            {"notification_look_me", "谁看过我"},
            {"notification_attention_me", "谁关注了我"},
    };

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnCustomItemClickListener;
    private boolean mBound;
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            getAdapter().notifyDataSetChanged();
        }
    };

    public ConversationListLayout(@NonNull Context context) {
        this(context, null);
    }

    public ConversationListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    /**
     * Shows the conversation list and follows its changes.
     */
    void bind(ConversationManagerKit kit) {
        mBound = true;
        kit.addObserver(mRefresh);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mBound) {
            ConversationManagerKit.getInstance().addObserver(mRefresh);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConversationManagerKit.getInstance().removeObserver(mRefresh);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * For the fixed rows that are not IM conversations.
     */
    public void setOnCustomItemClickListener(OnItemClickListener listener) {
        mOnCustomItemClickListener = listener;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private static TextView text(Context context, int sp, String color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setSingleLine(true);
        return view;
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return CUSTOM_ROWS.length + ConversationManagerKit.getInstance().getConversations().size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            row.setPadding(dp(16), dp(10), dp(16), dp(10));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            AsyncImageView avatar = new AsyncImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.parseColor("#C8C8C8"));
            avatar.setBackground(shape);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(12), 0, dp(8), 0);
            texts.addView(text(context, 16, "#333333"));
            texts.addView(text(context, 13, "#999999"));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            side.addView(text(context, 11, "#999999"));
            TextView unread = text(context, 11, "#FFFFFF");
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(18));
            unread.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#E54545"));
            badge.setCornerRadius(dp(9));
            unread.setBackground(badge);
            side.addView(unread);
            row.addView(side, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            LinearLayout side = (LinearLayout) row.getChildAt(2);
            if (position < CUSTOM_ROWS.length) {
                final ConversationInfo custom = new ConversationInfo();
                custom.setId(CUSTOM_ROWS[position][0]);
                custom.setTitle(CUSTOM_ROWS[position][1]);
                ((AsyncImageView) row.getChildAt(0)).setImageDrawable(null);
                ((TextView) texts.getChildAt(0)).setText(custom.getTitle());
                ((TextView) texts.getChildAt(1)).setText("");
                ((TextView) side.getChildAt(0)).setText("");
                side.getChildAt(1).setVisibility(View.INVISIBLE);
                row.setOnLongClickListener(null);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnCustomItemClickListener != null) {
                            mOnCustomItemClickListener.onItemClick(v, holder.getAdapterPosition(), custom);
                        }
                    }
                });
                return;
            }
            final ConversationInfo info = ConversationManagerKit.getInstance().getConversations().get(position - CUSTOM_ROWS.length);
            ((AsyncImageView) row.getChildAt(0)).setUrl(info.getIconUrlList().isEmpty() ? null : info.getIconUrlList().get(0).toString()).load();
            ((TextView) texts.getChildAt(0)).setText(info.getTitle());
            ((TextView) texts.getChildAt(1)).setText(info.getLastMessage() == null ? "" : info.getLastMessage().getExtra());
            ((TextView) side.getChildAt(0)).setText(info.getLastMessage() == null ? ""
                    : DateTimeUtil.getTimeFormatText(new Date(info.getLastMessage().getMsgTime() * 1000)));
            TextView unread = (TextView) side.getChildAt(1);
            unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition() - CUSTOM_ROWS.length, info);
                    }
                }
            });
            row.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition() - CUSTOM_ROWS.length, info);
                    }
                    return true;
                }
            });
        }
    }
}
