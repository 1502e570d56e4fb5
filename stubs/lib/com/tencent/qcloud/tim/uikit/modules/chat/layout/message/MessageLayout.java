// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the chat's message list, a RecyclerView
// whose first row (position 0) is an empty header, so message i sits at position i + 1. Text
// messages are bubbles beside an avatar (peer on the left, own on the right, with a sending spinner
// or a failed mark); custom messages are drawn across the row by the custom draw listener, or shown
// as "[自定义消息]" when it draws nothing.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onSendFailedClick(View view, int position, MessageInfo messageInfo);
    }

    private ChatManagerKit mChatManager;
    private Drawable mLeftBubble;
    private Drawable mRightBubble;
    private OnItemClickListener mOnItemClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;

    public MessageLayout(@NonNull Context context) {
        this(context, null);
    }

    public MessageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(new MessageAdapter());
    }

    /**
     * Shows the rows of chatManager and follows its changes.
     */
    public void setChatManager(ChatManagerKit chatManager) {
        mChatManager = chatManager;
        chatManager.setOnChanged(new Runnable() {
            @Override
            public void run() {
                getAdapter().notifyDataSetChanged();
                scrollToPosition(getAdapter().getItemCount() - 1);
            }
        });
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The menu of message index (its position minus the header): "复制" for a text message, and
     * "删除".
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
                } else if (mChatManager != null) {
                    mChatManager.deleteMessage(index, messageInfo);
                }
                return true;
            }
        });
        menu.show();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private static Drawable copyOf(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable().mutate();
    }

    /**
     * The row area custom messages are drawn into; it spans the row.
     */
    private static class CustomContentView extends FrameLayout implements ICustomMessageViewGroup {
        CustomContentView(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return 1 + (mChatManager == null ? 0 : mChatManager.getMessages().size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            if (position == 0) {
                row.setPadding(0, 0, 0, 0);
                return;
            }
            row.setPadding(dp(12), dp(6), dp(12), dp(6));
            final MessageInfo info = mChatManager.getMessages().get(position - 1);
            final int adapterPosition = position;

            TextView time = new TextView(getContext());
            time.setText(DateTimeUtil.getTimeFormatText(new Date(info.getMsgTime() * 1000)));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            time.setTextColor(Color.parseColor("#999999"));
            time.setGravity(Gravity.CENTER_HORIZONTAL);
            row.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && mOnCustomMessageDrawListener != null) {
                CustomContentView content = new CustomContentView(getContext());
                mOnCustomMessageDrawListener.onDraw(content, info);
                if (content.getChildCount() > 0) {
                    content.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onMessageLongClick(v, adapterPosition, info);
                            }
                            return true;
                        }
                    });
                    row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return;
                }
            }

            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(info.isSelf() ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL);

            ImageView avatar = new ImageView(getContext());
            GradientDrawable avatarShape = new GradientDrawable();
            avatarShape.setShape(GradientDrawable.OVAL);
            avatarShape.setColor(info.isSelf() ? Color.parseColor("#8FD3CF") : Color.parseColor("#C8C8C8"));
            avatar.setImageDrawable(avatarShape);
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconClick(v, adapterPosition, info);
                    }
                }
            });
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));

            TextView bubble = new TextView(getContext());
            bubble.setText(info.getExtra());
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bubble.setTextColor(Color.parseColor("#333333"));
            bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
            bubble.setMaxWidth(dp(220));
            Drawable background = copyOf(info.isSelf() ? mRightBubble : mLeftBubble);
            if (background == null) {
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(dp(6));
                shape.setColor(info.isSelf() ? Color.parseColor("#BDEBE8") : Color.WHITE);
                background = shape;
            }
            bubble.setBackground(background);
            bubble.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMessageLongClick(v, adapterPosition, info);
                    }
                    return true;
                }
            });
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.setMargins(dp(8), 0, dp(8), 0);

            View status = null;
            if (info.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
                status = new ProgressBar(getContext());
            } else if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                TextView failed = new TextView(getContext());
                failed.setText("!");
                failed.setTextColor(Color.WHITE);
                failed.setGravity(Gravity.CENTER);
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.parseColor("#E54545"));
                failed.setBackground(dot);
                failed.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onSendFailedClick(v, adapterPosition, info);
                        }
                    }
                });
                status = failed;
            }

            if (info.isSelf()) {
                if (status != null) {
                    line.addView(status, new LinearLayout.LayoutParams(dp(20), dp(20)));
                }
                line.addView(bubble, bubbleParams);
                line.addView(avatar, avatarParams);
            } else {
                line.addView(avatar, avatarParams);
                line.addView(bubble, bubbleParams);
            }
            row.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
