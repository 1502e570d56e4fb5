/*
 * All instances share one pool of three loader threads, one main-thread handler and one picture
 * cache. load checks the URL, then either shows a cached bitmap at once or shows the placeholder
 * and queues download, which reads the bytes, picks a power-of-two sample size from the bounds and
 * decodes. The result goes into the cache and is posted to the main thread. There it is set only
 * if mUrl still equals the fetched URL, so a reused view never shows an old picture.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;

import androidx.appcompat.widget.AppCompatImageView;

import com.garbenor.kuaiji.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ImageView that loads an http(s) picture by itself: setUrl(url).load() shows the placeholder,
 * fetches and decodes the picture on a background thread (scaled down to at most 720 px a side) and
 * sets it on the main thread, unless the view was given another URL meanwhile.
 */
public class AsyncImageView extends AppCompatImageView {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Sized in bytes: sizeOf counts each bitmap's byte count against the 8 MiB limit, so the least
     * recently used pictures drop out once the total goes over it.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final int MAX_SIDE = 720;

    /**
     * Read again on the main thread when a download ends, to drop results for a URL the view no
     * longer shows.
     */
    private String mUrl;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AsyncImageView setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public void load() {
        load(true);
    }

    /**
     * @param useCache false always fetches the picture again instead of reusing a loaded copy
     */
    public void load(boolean useCache) {
        // Captured so that later setUrl calls don't change which URL this load fetches and caches.
        final String url = mUrl;
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            setImageResource(R.drawable.widgets_placeholder);
            return;
        }
        // Skipping the cache still stores the new download in it, replacing the old copy.
        Bitmap cached = useCache ? CACHE.get(url) : null;
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        setImageResource(R.drawable.widgets_placeholder);
        LOADER.execute(() -> {
            final Bitmap bitmap = download(url);
            // On any failure the placeholder stays and nothing retries.
            if (bitmap == null) {
                return;
            }
            CACHE.put(url, bitmap);
            MAIN.post(() -> {
                if (url.equals(mUrl)) {
                    setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap download(String url) {
        try {
            byte[] bytes = read(url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            // Doubles until both sides fit. For example, 3000 x 2000 gives 1500 and then 750, both
            // still too wide, so sample becomes 8 and the picture decodes to 375 x 250.
            while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits up to 10 s to connect and 15 s between reads; a timeout surfaces as an exception,
        // which download turns into null.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs after the stream is closed, whether or not reading succeeded.
            connection.disconnect();
        }
    }
}
