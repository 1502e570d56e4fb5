// Stand-in for the Tiny image compressor (com.zxy.tiny.Tiny). Does the real work: decodes the source
// scaled down to at most 1280 px on its longer side and, for files, writes it as a JPEG copy.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zxy.tiny.core.CompressEngine;

import java.io.File;

/**
 * Entry point: Tiny.getInstance().source(...).asBitmap() or .asFile(), then compressSync().
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(Uri uri) {
        // Only the URI's path is used, so a content URI gives no bitmap; Tiny reads such URIs
        // through the content resolver.
        return new CompressEngine(uri == null ? null : uri.getPath());
    }

    public CompressEngine source(File file) {
        return new CompressEngine(file == null ? null : file.getAbsolutePath());
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    public CompressEngine source(Bitmap bitmap) {
        return new CompressEngine(bitmap);
    }

    /**
     * Options of a bitmap compression; the defaults are the only ones used.
     */
    public static class BitmapCompressOptions {
    }

    /**
     * Options of a file compression; the defaults are the only ones used.
     */
    public static class FileCompressOptions extends BitmapCompressOptions {
    }
}
