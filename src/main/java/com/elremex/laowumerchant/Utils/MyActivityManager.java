package com.elremex.laowumerchant.Utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the app's open activities, newest on top. MyApplication adds each activity when it is
 * created and removes it when it is destroyed.
 */
public class MyActivityManager {
    private static final MyActivityManager manager = new MyActivityManager();

    /**
     * Stack is a synchronized Vector. remove(Object) drops the first matching entry, wherever it
     * sits in the stack.
     */
    private final Stack<Activity> activities = new Stack<>();

    private MyActivityManager() {
    }

    public static MyActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened activity that is still alive, or null when there is none.
     */
    public Activity currentActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        // This is the most recently created activity still alive, which need not be the one on
        // screen.
        return activities.peek();
    }

    /**
     * Finishes every open activity; each one leaves the stack when it is destroyed.
     */
    public void finishAllActivity() {
        // finish() does not destroy the activity at once. Its removal comes later through
        // onActivityDestroyed, so the stack is not changed during this loop and the iterator does
        // not throw.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
