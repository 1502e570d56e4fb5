/*
 * The two thread choices a @Subscribe method can name.
 */
package com.garbenor.kuaiji.common.rxbus2;

/**
 * Where a @Subscribe method runs: on the main thread, or on the thread that sent the event.
 */
public enum ThreadMode {
    MAIN,
    CURRENT_THREAD
}
