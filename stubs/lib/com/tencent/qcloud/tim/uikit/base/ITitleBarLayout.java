// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the title bar's title positions.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT,
        MIDDLE
    }
}
