package com.priroren.stock.chatroom.common.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Base of the chat-room fragments: view lookup in the fragment's view, a main-thread handler and
 * the soft keyboard.
 */
public abstract class TFragment extends Fragment {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    protected final Handler getHandler() {
        return HANDLER;
    }

    protected <T extends View> T findView(int resId) {
        return getView().findViewById(resId);
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    /** Hides the keyboard of whatever view has the focus. */
    public void hideKeyboard() {
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            hideSoftInput(getActivity().getCurrentFocus());
        }
    }

    /** Shows the keyboard for the focused view; false hides it. */
    protected void showKeyboard(boolean show) {
        if (getActivity() == null) {
            return;
        }
        View focus = getActivity().getCurrentFocus();
        if (focus == null) {
            return;
        }
        if (show) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            hideSoftInput(focus);
        }
    }
}
