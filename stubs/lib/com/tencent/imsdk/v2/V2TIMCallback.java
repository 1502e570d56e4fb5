// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): result callback without a value. The real
// SDK needs its Android native libraries and the IM cloud; this in-process stand-in has neither.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
