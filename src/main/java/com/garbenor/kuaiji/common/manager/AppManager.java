/*
 * Tracks live activities through lifecycle callbacks in a list whose last element is the activity
 * most recently created or resumed. Creation appends an activity, resuming moves it to the end,
 * and destruction removes it; the other callbacks do nothing. startActivity launches from that
 * last element, or from the application context when the list is empty. One static instance holds
 * the list for the whole process.
 */
package com.garbenor.kuaiji.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in start order (registered by BaseApplication), so that code
 * without an activity at hand can start one from the top activity.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Null when no activity is alive, e.g. before the first onActivityCreated or after every
        // activity is destroyed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Starts from the top activity, or from the application with a new task when none is alive.
     */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            // A context that is not an activity can start an activity only with
            // FLAG_ACTIVITY_NEW_TASK; Android throws without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            com.garbenor.kuaiji.BaseApplication.getContext().startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appending at creation keeps start order, so a new activity counts as top even before it
        // resumes.
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // the resumed one is the top one
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing on destroy keeps getTopActivity from returning a finished activity and lets the
        // list release it.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
