/*
 * One shared instance holds three executors, and callers pick one by the kind of work. Disk tasks
 * run one at a time in the order they were submitted. Network tasks share three threads.
 * Main-thread tasks are posted to the main looper's handler, so they run later even when they are
 * submitted from the main thread.
 */
package com.garbenor.kuaiji.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's three executors: one thread for disk work, a small pool for network calls, and the
 * main thread.
 */
public class AppExecutorsUtil {
    private static final AppExecutorsUtil INSTANCE = new AppExecutorsUtil();

    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();
    /**
     * At most three network tasks run at once, and the rest wait in the queue.
     */
    private final ExecutorService networkIO = Executors.newFixedThreadPool(3);
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static AppExecutorsUtil getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
