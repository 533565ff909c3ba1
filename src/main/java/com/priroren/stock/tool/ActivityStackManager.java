/*
 * Keeps a process-wide stack of open activities so code can look up the top one, check whether a
 * class is open, and finish one activity, all of them, or all above the main screen. Callers push
 * activities through pushActivity or addActivity, and each activity is taken off the stack just
 * before it is finished. The stack is static and the singleton has no state of its own, so every
 * instance method works on the same list.
 */
package com.priroren.stock.tool;

import android.app.Activity;

import com.priroren.stock.activity.main.MainActivity;

import java.util.Stack;

/**
 * activity 管理类
 */
public class ActivityStackManager {

    /**
     * The oldest activity is at index 0 and the newest is last.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    private static ActivityStackManager instance = null;

    private ActivityStackManager() {
    }

    public static int size() {
        if (!activityStack.empty()) {
            return activityStack.size();
        } else {
            return 0;
        }
    }

    public static ActivityStackManager getInstance() {
        if (ActivityStackManager.instance == null) {
            ActivityStackManager.instance = new ActivityStackManager();
        }
        return ActivityStackManager.instance;
    }

    public Activity getTopActivity() {
        // The top is the last element added; the result is null when nothing is tracked.
        return !activityStack.empty() ? activityStack.lastElement() : null;
    }

    /**
     * Compares exact runtime classes, so a subclass of clazz does not count as a match.
     */
    public boolean hasActivity(Class<?> clazz) {
        try {
            if (activityStack != null) {
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity activity = activityStack.get(i);
                    if (activity.getClass().equals(clazz)) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes the first equal entry and then finishes the activity. Exceptions from either step
     * are swallowed, so if finish throws, the activity is already off the stack.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            try {
                activityStack.remove(activity);
                activity.finish();
            } catch (Exception e) {
            }
        }
    }

    public void finishAll() {
        Activity activity;
        // Each pass removes the current top, so the loop ends when getTopActivity returns null on
        // an empty stack.
        while ((activity = this.getTopActivity()) != null) {
            this.removeActivity(activity);
        }
    }

    public void finishActivity(Class<?> clazz) {
        try {
            if (activityStack != null) {
                // Only the oldest activity of that exact class is finished; later instances of the
                // same class stay open.
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity activity = activityStack.get(i);
                    if (activity.getClass().equals(clazz)) {
                        this.removeActivity(activity);
                        return;
                    }
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishToMain() {
        // Pops from the top until one activity remains or a MainActivity is on top. With the stack
        // [Main, A, B] it finishes B, then A, and stops at Main. If no MainActivity is present,
        // the bottom activity is left open.
        while (activityStack.size() > 1) {
            Activity current = this.getTopActivity();
            if (current == null || current instanceof MainActivity) {
                return;
            }
            this.removeActivity(current);
        }
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Alias of pushActivity; pushing the same activity twice stores it twice.
     */
    public void addActivity(Activity activity) {
        pushActivity(activity);
    }

    public boolean contains(Class<?> clazz) {
        return hasActivity(clazz);
    }
}
