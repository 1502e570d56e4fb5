/*
 * Puts text on the system clipboard through the app context from RuntimeData, then shows a short
 * toast.
 */
package com.garbenor.kuaiji.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garbenor.kuaiji.common.constant.RuntimeData;

/**
 * Clipboard helper.
 */
public class CopyUtils {
    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeData.getInstance().getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label. The text passed in is what gets pasted.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.toastShortMessage("已复制");
    }
}
