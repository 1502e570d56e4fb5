// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): an entry for the input bar's "more"
// panel. The stand-in input bar has no such panel, so an entry only holds what it is given.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.view.View;

/**
 * Has setters only, so values are never read back, unlike TUIKit's class.
 */
public class InputMoreActionUnit {
    private int iconResId;
    private int titleId;
    private View.OnClickListener onClickListener;

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
