package com.priroren.stock.tool;

/**
 * The app's stack of open screens, under the name some callers use; it stands in
 * {@link ActivityStackManager}.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** Whether a screen of this class is open. */
    public boolean contains(Class<?> clazz) {
        return ActivityStackManager.getInstance().hasActivity(clazz);
    }

    /** Closes the open screens of this class. */
    public void finishActivity(Class<?> clazz) {
        ActivityStackManager.getInstance().finishActivity(clazz);
    }
}
