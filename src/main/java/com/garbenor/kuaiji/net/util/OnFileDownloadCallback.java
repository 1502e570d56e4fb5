/*
 * DownloadUtil calls onStart first, then onProgress only when the length is known, then onFinish
 * with the cached path or onFailure.
 */
package com.garbenor.kuaiji.net.util;

/**
 * Progress of one DownloadUtil download, reported on the download thread.
 */
public interface OnFileDownloadCallback {
    void onStart();

    /**
     * @param progress percent done, 0 to 100
     */
    void onProgress(int progress);

    void onFinish(String localPath);

    void onFailure();
}
