/*
 * Recorder interface the record button drives: prepare, start, stop, delete the file, and report
 * its path and current amplitude.
 */
package com.garbenor.kuaiji.common.widget.voice;

public interface RecordStrategy {
    void ready();
    void start();
    void stop();
    void deleteOldFile();
    String getFilePath();
    double getAmplitude();
}
