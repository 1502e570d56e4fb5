// Stand-in for the Dongtu sticker store (com.dongtu.store): answer to "is it in the collection".
package com.dongtu.store.visible.callback;

public interface CollectionExistsCallback {
    void onSuccess(boolean isExist);

    void onFailure(int errCode, String errMsg);
}
