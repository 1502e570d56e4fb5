// Stand-in for the Dongtu sticker store (com.dongtu.store): told when the user picks a sticker or a
// GIF to send.
package com.dongtu.store.visible.messaging;

import com.dongtu.sdk.model.DTImage;

public interface DTStoreSendMessageListener {
    void onSendSticker(DTStoreSticker sticker);

    void onSendDTImage(DTImage image);
}
