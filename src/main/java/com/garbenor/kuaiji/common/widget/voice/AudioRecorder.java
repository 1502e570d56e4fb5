/*
 * Implements RecordStrategy with MediaRecorder. Each recording goes through ready, start and stop.
 * ready picks a new file name from the current time under the cache's voice folder and configures
 * the recorder; start prepares and starts it; stop ends it and releases both the recorder and the
 * file. getFilePath and deleteOldFile act on the last path ready chose, which stays set after
 * stop.
 */
package com.garbenor.kuaiji.common.widget.voice;

import android.media.MediaRecorder;

import com.garbenor.kuaiji.common.constant.RuntimeData;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * RecordStrategy on MediaRecorder: records the microphone to an AAC file in the app's cache
 * folder, one new file per recording. It opens the file itself and hands the recorder its
 * descriptor.
 */
public class AudioRecorder implements RecordStrategy {
    private MediaRecorder mRecorder;
    private String mFilePath;
    /** The open output file; the recorder writes through its descriptor. */
    private RandomAccessFile mFile;
    private boolean mRecording = false;

    @Override
    public void ready() {
        File dir = new File(RuntimeData.getInstance().getContext().getCacheDir(), "voice");
        // Creates the voice folder on first use.
        dir.mkdirs();
        // Named by the current time in milliseconds.
        mFilePath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mRecorder = new MediaRecorder();
        // MediaRecorder requires source, then format, then encoder, all before prepare.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mFile = new RandomAccessFile(mFilePath, "rw");
            mRecorder.setOutputFile(mFile.getFD());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        // Guards against a second start, and against a start after stop has released the recorder.
        if (mRecording || mRecorder == null) {
            return;
        }
        try {
            mRecorder.prepare();
            mRecorder.start();
            mRecording = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        if (mRecorder == null) {
            return;
        }
        if (mRecording) {
            try {
                // stop throws a RuntimeException when too little was recorded; the exception is
                // only logged.
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mRecording = false;
        }
        // Released on every stop, whether recording or not, so ready must be called again before
        // the next start.
        mRecorder.release();
        mRecorder = null;
        if (mFile != null) {
            try {
                mFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mFile = null;
        }
    }

    @Override
    public void deleteOldFile() {
        if (mFilePath != null) {
            new File(mFilePath).delete();
        }
    }

    @Override
    public String getFilePath() {
        return mFilePath;
    }

    @Override
    public double getAmplitude() {
        // A local copy, so a stop that nulls mRecorder between the check and the call cannot cause
        // a null dereference.
        MediaRecorder recorder = mRecorder;
        if (!mRecording || recorder == null) {
            return 0;
        }
        try {
            // Peak amplitude since the previous call.
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
