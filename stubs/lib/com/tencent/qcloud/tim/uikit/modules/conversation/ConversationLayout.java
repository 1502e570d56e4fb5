// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the conversation screen body: a title
// bar (id conversation_title) over the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garbenor.kuaiji.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout mConversationList;
    private boolean mBound;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        TitleBarLayout titleBar = new TitleBarLayout(context);
        titleBar.setId(R.id.conversation_title);
        titleBar.setTitle("会话", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getRightTitle().setVisibility(GONE);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mConversationList = new ConversationListLayout(context);
        addView(mConversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Shows the logged-in user's conversations and loads them again.
     */
    public void initDefault() {
        if (!mBound) {
            mBound = true;
            mConversationList.bind(ConversationManagerKit.getInstance());
        }
        ConversationManagerKit.getInstance().loadConversation(null);
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(index, conversation);
    }
}
