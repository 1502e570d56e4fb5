// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the row area a custom message is
// drawn into.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
