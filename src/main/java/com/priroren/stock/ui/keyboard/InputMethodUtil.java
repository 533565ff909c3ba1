package com.priroren.stock.ui.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of a view, and keeps the keyboard flags that the chat screens set
 * before switching between the keyboard and the face panel.
 */
public class InputMethodUtil {

    private static boolean keyboardVisible;
    private static boolean locked;
    private static boolean autoHide;

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        keyboardVisible = false;
    }

    public static void hideInput(View view) {
        hideSoftInput(view);
    }

    /** Records whether the keyboard is to be shown. */
    public static void showSoftInput(boolean show) {
        keyboardVisible = show;
    }

    public static void setKeyboardVisible(boolean visible) {
        keyboardVisible = visible;
    }

    public static boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public static void setLocked(boolean value) {
        locked = value;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static void setAutoHide(boolean value) {
        autoHide = value;
    }

    public static boolean isAutoHide() {
        return autoHide;
    }
}
