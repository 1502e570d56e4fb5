// Stand-in for Tiny's compression engine (com.zxy.tiny.core): reads the source, scales it down and,
// for files, writes a JPEG copy into the temporary folder (the app's cache folder on a device).
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.BitmapResult;
import com.zxy.tiny.common.FileResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One source (a file path or a bitmap) to compress.
 */
public class CompressEngine {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;
    private final String path;
    private final Bitmap bitmap;

    public CompressEngine(String path) {
        this.path = path;
        this.bitmap = null;
    }

    public CompressEngine(Bitmap bitmap) {
        this.path = null;
        this.bitmap = bitmap;
    }

    public BitmapCompressEngine asBitmap() {
        return new BitmapCompressEngine();
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine();
    }

    /**
     * The source scaled so its longer side is at most MAX_SIDE, or null when it can't be read.
     */
    Bitmap decode() {
        if (bitmap != null) {
            return scale(bitmap);
        }
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        return decoded == null ? null : scale(decoded);
    }

    private static Bitmap scale(Bitmap source) {
        int longer = Math.max(source.getWidth(), source.getHeight());
        if (longer <= MAX_SIDE) {
            return source;
        }
        float ratio = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * ratio)),
                Math.max(1, Math.round(source.getHeight() * ratio)), true);
    }

    public class BitmapCompressEngine {
        public BitmapCompressEngine withOptions(Tiny.BitmapCompressOptions options) {
            // The options are ignored, here and for files: every result uses MAX_SIDE and QUALITY,
            // where Tiny applies the given size, quality and output file.
            return this;
        }

        public BitmapResult compressSync() {
            BitmapResult result = new BitmapResult();
            result.bitmap = decode();
            result.success = result.bitmap != null;
            return result;
        }
    }

    public class FileCompressEngine {
        public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
            return this;
        }

        public FileResult compressSync() {
            FileResult result = new FileResult();
            Bitmap decoded = decode();
            if (decoded == null) {
                return result;
            }
            try {
                File out = File.createTempFile("tiny", ".jpg");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    decoded.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
                }
                result.outfile = out.getAbsolutePath();
                result.success = true;
            } catch (IOException e) {
                result.success = false;
            }
            return result;
        }
    }
}
