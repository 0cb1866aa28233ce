package com.solreren.familyservice.core.task;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The open screens by class simple name. BaseActivity registers each screen when it is created;
 * a screen removes itself when it closes.
 */
public class ActivityTaskManager {

    private static ActivityTaskManager sInstance;
    private final Map<String, Activity> activityMap = new LinkedHashMap<>();

    public static synchronized ActivityTaskManager getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityTaskManager();
        }
        return sInstance;
    }

    public void putActivity(String name, Activity activity) {
        activityMap.put(name, activity);
    }

    public void removeActivity(String name) {
        activityMap.remove(name);
    }

    /**
     * Finishes every registered screen and forgets them.
     */
    public void closeAllActivity() {
        for (Activity activity : new ArrayList<>(activityMap.values())) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityMap.clear();
    }
}
