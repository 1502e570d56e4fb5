/*
 * Runs each download on the network executor: onStart, a synchronous request, then the body
 * streamed into a cache file with progress reports, ending in onFinish with the path or in
 * onFailure. Every callback fires on that background thread.
 */
package com.garbenor.kuaiji.net.util;

import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads a file into the app's cache folder on the network executor.
 */
public class DownloadUtil {
    /**
     * Eagerly built singleton that holds no per-download state.
     */
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public static DownloadUtil getInstance() {
        return INSTANCE;
    }

    public void downloadFile(final String url, final OnFileDownloadCallback callback) {
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                try {
                    Response<ResponseBody> response = RetrofitManager.getInstance().getServer().downloadFile(url).execute();
                    ResponseBody body = response.body();
                    // An HTTP error status or a missing body ends the download here, before any
                    // file is created.
                    if (!response.isSuccessful() || body == null) {
                        callback.onFailure();
                        return;
                    }
                    // The name is the text after the last '/': .../files/a.apk gives a.apk, while
                    // a URL ending in '/' gives an empty name, which is replaced by download.
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    File file = new File(BaseApplication.getContext().getCacheDir(), name.isEmpty() ? "download" : name);
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // reported.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Computed in long so it cannot overflow: 4096 of 8192 bytes gives
                                // 4096*100/8192 = 50.
                                callback.onProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    // Runs after try-with-resources has closed both streams, so the file is fully
                    // written.
                    callback.onFinish(file.getAbsolutePath());
                } catch (Exception e) {
                    // Any exception, whether from the request, the streams or a callback, ends
                    // here as onFailure.
                    callback.onFailure();
                }
            }
        });
    }
}
