// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the chat screen body on the IM
// stand-in: title bar on top, the message list in a RelativeLayout in the middle, the input bar
// below.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private final ChatManagerKit mChatManager = new ChatManagerKit();
    private boolean mInitialized;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F2F2"));

        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout content = new RelativeLayout(context);
        mMessageLayout = new MessageLayout(context);
        content.addView(mMessageLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Connects the list and the input bar to the chat's message list the first time; later calls
     * reload the messages.
     */
    public void initDefault() {
        if (!mInitialized) {
            mInitialized = true;
            mMessageLayout.setChatManager(mChatManager);
            mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
                @Override
                public void sendMessage(MessageInfo msg) {
                    mChatManager.sendMessage(msg, false, null);
                }
            });
        } else {
            mChatManager.loadMessages();
        }
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getUserIconView().setVisibility(View.VISIBLE);
        mChatManager.setChatInfo(chatInfo);
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        mChatManager.sendMessage(msg, retry, null);
    }

    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mChatManager.resumeChat();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mChatManager.exitChat();
    }
}
