/*
 * Keeps one process-wide list of live activities, which BaseActivity adds to and removes from, so
 * activities can be finished by class or all at once.
 */
package com.jalravex.common.base.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a snapshot, so later changes to the list cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Matches the exact class, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Clears the list at once rather than waiting for each onDestroy to remove its own entry.
        mActivities.clear();
    }
}
