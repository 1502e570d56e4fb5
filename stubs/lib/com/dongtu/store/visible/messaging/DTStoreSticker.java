// Stand-in for the Dongtu sticker store (com.dongtu.store): a picked sticker, named by its code.
package com.dongtu.store.visible.messaging;

public class DTStoreSticker {
    public String code;
}
