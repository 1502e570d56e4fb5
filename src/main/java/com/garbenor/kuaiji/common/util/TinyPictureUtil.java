/*
 * Wraps the Tiny compression library with default options, returning either a compressed Bitmap or
 * a compressed file from a Uri, File, path or Bitmap source. Every call uses compressSync, so the
 * work runs on, and blocks, the calling thread.
 */
package com.garbenor.kuaiji.common.util;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.FileResult;

import java.io.File;

public class TinyPictureUtil {
    public static Bitmap getBitmap(Uri uri) {
        // Fresh default options on each call; no size or quality is set here.
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        return Tiny.getInstance().source(uri).asBitmap().withOptions(options).compressSync().bitmap;
    }

    public static Bitmap getBitmap(File file) {
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        return Tiny.getInstance().source(file).asBitmap().withOptions(options).compressSync().bitmap;
    }

    public static Bitmap getBitmap(String path) {
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        return Tiny.getInstance().source(path).asBitmap().withOptions(options).compressSync().bitmap;
    }

    public static File getFile(Uri uri) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        FileResult result = Tiny.getInstance().source(uri).asFile().withOptions(options).compressSync();
        // The result's outfile is the path of the compressed copy written by Tiny, wrapped here in
        // a new File.
        return new File(result.outfile);
    }

    public static File getFile(File file) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        FileResult result = Tiny.getInstance().source(file).asFile().withOptions(options).compressSync();
        // A null outfile is mapped to an empty path, since the File constructor throws
        // NullPointerException on a null path.
        return new File(result.outfile == null ? "" : result.outfile);
    }

    public static File getFile(Bitmap bitmap) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        FileResult result = Tiny.getInstance().source(bitmap).asFile().withOptions(options).compressSync();
        return new File(result.outfile);
    }
}
