package com.priroren.stock.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Switches between the soft keyboard and a panel (faces, pictures) of a chat input: one helper per
 * panel view. The runnables let screens post the switch until the keyboard has closed.
 */
public class FaceKeyboardHelper {

    private static final Map<View, WeakReference<FaceKeyboardHelper>> HELPERS = new WeakHashMap<>();

    private final Activity activity;
    private final View panel;

    /** Shows the panel; posted once the keyboard is gone. */
    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showPanel();
        }
    };
    /** Same as {@link #showRunnable}, under the name some screens use. */
    public final Runnable pendingRunnable = showRunnable;
    /** Hides the panel. */
    public final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hidePanel();
        }
    };

    private FaceKeyboardHelper(Activity activity, View panel) {
        this.activity = activity;
        this.panel = panel;
    }

    /** The helper of the panel, made on first use. */
    public static FaceKeyboardHelper getInstance(Activity activity, View panel) {
        WeakReference<FaceKeyboardHelper> ref = HELPERS.get(panel);
        FaceKeyboardHelper helper = ref == null ? null : ref.get();
        if (helper == null || helper.activity != activity) {
            helper = new FaceKeyboardHelper(activity, panel);
            HELPERS.put(panel, new WeakReference<>(helper));
        }
        return helper;
    }

    public static FaceKeyboardHelper get(Activity activity, View panel) {
        return getInstance(activity, panel);
    }

    public static FaceKeyboardHelper create(Activity activity, View panel) {
        return getInstance(activity, panel);
    }

    public static FaceKeyboardHelper getHelper(Activity activity, View panel) {
        return getInstance(activity, panel);
    }

    public static void hideSoftInput(EditText editText) {
        InputMethodUtil.hideSoftInput(editText);
    }

    /** Whether the soft keyboard is up for the activity's focused view. */
    public boolean isActive() {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return focus != null && imm != null && imm.isActive(focus) && InputMethodUtil.isKeyboardVisible();
    }

    public boolean isShowing() {
        return isActive();
    }

    /** Hides the keyboard and shows the panel. */
    public void show() {
        InputMethodUtil.hideSoftInput(activity.getCurrentFocus());
        showPanel();
    }

    public void showPanel() {
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public void hidePanel() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    public void togglePad() {
        if (panel == null) {
            return;
        }
        if (panel.getVisibility() == View.VISIBLE) {
            hidePanel();
        } else {
            show();
        }
    }

    /** Forgets this helper, e.g. when its screen closes. */
    public void release() {
        HELPERS.remove(panel);
    }
}
