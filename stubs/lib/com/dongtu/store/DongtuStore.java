// Stand-in for the Dongtu sticker store (com.dongtu.store): the store's entry points. There is no
// sticker service here: no catalogue is loaded and no picture is fetched; the user's collection of
// GIFs and stickers is kept in memory.
package com.dongtu.store;

import android.view.ViewGroup;

import com.dongtu.sdk.visible.DTOutcomeListener;
import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.visible.callback.CollectionExistsCallback;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;

import java.util.HashSet;
import java.util.Set;

public class DongtuStore {
    private static final Set<String> COLLECTED_GIFS = new HashSet<>();
    private static final Set<String> COLLECTED_STICKERS = new HashSet<>();
    private static DTStoreSendMessageListener sSendMessageListener;

    /**
     * Opens the store for a screen; nothing to load here.
     */
    public static void load() {
    }

    /**
     * Closes the store for a screen and forgets its send listener.
     */
    public static void destroy() {
        sSendMessageListener = null;
    }

    public static void setSendMessageListener(DTStoreSendMessageListener listener) {
        sSendMessageListener = listener;
    }

    /**
     * Sizes view to width x height; the picture itself is not fetched.
     */
    public static void loadImageInto(DTImageView view, String url, String imageId, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void collectionHasGif(String imageId, CollectionExistsCallback callback) {
        callback.onSuccess(COLLECTED_GIFS.contains(imageId));
    }

    public static void collectGif(String imageId, DTOutcomeListener listener) {
        COLLECTED_GIFS.add(imageId);
        listener.onSuccess();
    }

    public static void removeCollectedGif(String imageId, DTOutcomeListener listener) {
        COLLECTED_GIFS.remove(imageId);
        listener.onSuccess();
    }

    public static void collectionHasSticker(String code, CollectionExistsCallback callback) {
        callback.onSuccess(COLLECTED_STICKERS.contains(code));
    }

    public static void collectSticker(String code, DTOutcomeListener listener) {
        COLLECTED_STICKERS.add(code);
        listener.onSuccess();
    }

    public static void removeCollectedSticker(String code, DTOutcomeListener listener) {
        COLLECTED_STICKERS.remove(code);
        listener.onSuccess();
    }
}
