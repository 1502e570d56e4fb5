/*
 * Reads an audio file's duration from its metadata.
 */
package com.garbenor.kuaiji.common.util;

import android.media.MediaMetadataRetriever;

/**
 * Reads audio file facts.
 */
public class MediaUtil {
    /**
     * Duration in milliseconds, 0 when the file can't be read.
     */
    public static long getAudioDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A bad path, missing duration metadata or a non-numeric value all give 0.
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            // release always runs and its own failure is ignored, so the retriever is freed
            // without replacing the value being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
