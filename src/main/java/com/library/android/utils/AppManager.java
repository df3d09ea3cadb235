/*
 * Keeps a process-wide stack of live activities and finishes them by exact class; the single
 * instance is created on the first getInstance call under a lock.
 */
package com.library.android.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时加入，销毁时移除
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类的 Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // equals on the runtime class matches only that exact class, not subclasses, and every
            // matching instance is finished.
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids a ConcurrentModificationException, and
                // doing it before finish means a later removeActivity for the same activity finds
                // nothing to remove.
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 结束除指定类以外的所有 Activity
     */
    public void finishActivitiesWithoutTarget(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
