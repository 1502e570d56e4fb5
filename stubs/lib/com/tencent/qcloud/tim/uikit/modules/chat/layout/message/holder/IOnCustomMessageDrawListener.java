// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): draws custom messages of the message
// list; MessageLayout calls it for every custom message row it binds.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
