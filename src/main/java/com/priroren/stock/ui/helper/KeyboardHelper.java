/*
 * Wraps InputMethodManager to hide the soft keyboard for an activity's focused view or for a given
 * EditText, and to focus an EditText and ask for the keyboard. Each method returns quietly on a
 * null activity or EditText, or when the service lookup gives null. The two-argument hideKeyboard
 * and showSoftInput only delegate.
 */
package com.priroren.stock.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardHelper {

    /**
     * Callers check the result for null before using it.
     */
    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so the hide still targets
        // this activity's window.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = imm(activity);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideSoftInput.
     */
    public static void hideKeyboard(Activity activity, EditText editText) {
        hideSoftInput(activity, editText);
    }

    public static void hideSoftInput(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        InputMethodManager imm = imm(activity);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Focuses the edit text and shows the keyboard for it. */
    public static void showKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        // The view is made focusable before requestFocus, because requestFocus fails on a view
        // that cannot take focus, and showSoftInput needs the view focused.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = imm(activity);
        if (imm != null) {
            // SHOW_IMPLICIT is only a request that the system may ignore. The result is not
            // checked.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        showKeyboard(activity, editText);
    }
}
