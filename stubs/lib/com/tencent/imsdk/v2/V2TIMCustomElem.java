// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the custom (app-defined bytes) part of a
// message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    /**
     * Only the data bytes are kept; the SDK's custom element also carries a description and an
     * extension string.
     */
    private byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
