package com.base.widget.activity.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the live activities in the order they were created.
 */
public class ActivitysManager {

    private static final ActivitysManager INSTANCE = new ActivitysManager();

    // Stack is synchronized, so the JS bridge thread may read it too.
    private final Stack<Activity> activities = new Stack<>();

    public static ActivitysManager getActivitysManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The last created activity that is still alive, or null.
     */
    public Activity currentActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.lastElement();
        }
    }
}
