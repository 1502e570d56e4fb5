// Stand-in for the Dongtu sticker SDK (com.dongtu.sdk): outcome of a collection change.
package com.dongtu.sdk.visible;

public interface DTOutcomeListener {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
