/*
 * Collects a six-digit code through a hidden `ZanyEditText` and shows progress as six dot images.
 * Each keystroke reaches `afterTextChanged`, which appends to `password`, capped at six, and then
 * empties the field. `updateDots`, `deleteLast` and `clear` keep the dots and the listener in step
 * with `password`. Touching the area or calling `showKeyboard` focuses the field and toggles the
 * soft keyboard 100 ms later through `keyboardHandler`.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priroren.stock.R;

public class SecurityPasswordEditText extends LinearLayout {
    public ZanyEditText passwordEdit;
    private ImageView dot1, dot2, dot3, dot4, dot5, dot6;
    /**
     * The entered digits, zero to six characters. This is the only copy, because the edit text is
     * emptied after each input.
     */
    StringBuilder password;
    LayoutInflater inflater;
    private View rootView;
    public SecurityPasswordEditText.PasswordListener listener;
    /**
     * `dots[i]` is visible exactly while `password` holds more than `i` characters.
     */
    ImageView[] dots;
    Context context;
    private FrameLayout touchArea;

    public SecurityPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        password = new StringBuilder();
        initViews();
        this.context = context;
    }

    /**
     * Returns false so the touch still reaches other handlers.
     */
    View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Focus is requested at once, so it is in place before the delayed toggle runs.
            keyboardHandler.sendEmptyMessageDelayed(0, 100);
            passwordEdit.requestFocus();
            return false;
        }
    };

    /**
     * A no-argument `Handler` is bound to the looper of the thread that builds the view.
     */
    Handler keyboardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            switch (msg.what) {
                case 0:
                    // 显示软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case 1:
                    // 切换软键盘
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                default:
                    break;
            }

        }
    };


    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also stops the second call that the `s.delete` below triggers when it empties the
            // field.
            if (s.toString().length() == 0) {
                return;
            }
            // Once six digits are held, new input is discarded but still cleared from the field.
            if (password.length() < 6) {
                // Each typed chunk is appended only up to the sixth digit; any excess is dropped.
                String input = s.toString();
                password.append(input, 0, Math.min(input.length(), 6 - password.length()));
                updateDots();
            }
            // Emptying the field makes each keystroke arrive as fresh text, so digits never build
            // up inside the `EditText`.
            s.delete(0, s.length());
        }
    };

    View.OnKeyListener keyListener = new OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacting only on key-up gives one deletion per press; returning true consumes the
            // event.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                deleteLast();
                return true;
            }
            return false;
        }
    };


    /**
     * Example: with "123" entered, this removes index 2, hides `dots[2]` and notifies
     * `onPasswordChanged`. An empty password returns without notifying.
     */
    private void deleteLast() {
        int length = password.toString().length();
        if (length == 0) {
            return;
        }
        if (length > 0 && length <= 6) {
            password.delete(length - 1, length);
            dots[length - 1].setVisibility(View.INVISIBLE);
        }
        if (this.listener != null) {
            this.listener.onPasswordChanged();
        }
    }

    private void initViews() {
        // Inflated without a parent, then attached at the end of this method with match-parent
        // width.
        rootView = inflater.inflate(R.layout.custom_passwordview, null);
        passwordEdit = (ZanyEditText) rootView.findViewById(R.id.password_edittext);
        dot1 = (ImageView) rootView.findViewById(R.id.dot1);
        dot2 = (ImageView) rootView.findViewById(R.id.dot2);
        dot4 = (ImageView) rootView.findViewById(R.id.dot4);
        dot5 = (ImageView) rootView.findViewById(R.id.dot5);
        dot6 = (ImageView) rootView.findViewById(R.id.dot6);
        dot3 = (ImageView) rootView.findViewById(R.id.dot3);
        touchArea = (FrameLayout) rootView.findViewById(R.id.touch_view);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        passwordEdit.addTextChangedListener(textWatcher);
        passwordEdit.setOnKeyListener(keyListener);
        touchArea.setOnTouchListener(touchListener);
        dots = new ImageView[]{dot1, dot2, dot3, dot4, dot5, dot6};
        this.addView(rootView, params);
    }

    /**
     * Only ever shows dots; hiding is left to `deleteLast` and `clear`. Below six digits the
     * listener gets `onPasswordChanged`; at exactly six it gets only `onPasswordComplete`, e.g.
     * with "123456".
     */
    private void updateDots() {
        String pwd = password.toString();
        int size = pwd.length();
        if (size < 6) {
            if (this.listener != null) {
                this.listener.onPasswordChanged();
            }
        }

        if (size <= 6) {
            for (int i = 0; i < size; i++) {
                dots[i].setVisibility(View.VISIBLE);
            }
        }

        if (size == 6) {
            if (this.listener != null) {
                this.listener.onPasswordComplete(pwd);
            }
        }
    }

    public void clear() {
        if (this.password != null) {
            // The password is emptied whatever its length, matching the hidden dots.
            if (this.password.length() > 0) {
                this.password.delete(0, this.password.length());
            }
        }
        for (ImageView iv : dots) {
            iv.setVisibility(View.INVISIBLE);
        }
        // The listener is notified even when the password was already empty.
        if (this.listener != null) {
            this.listener.onPasswordChanged();
        }
    }

    public void showKeyboard() {
        keyboardHandler.sendEmptyMessageDelayed(0, 100);
        passwordEdit.requestFocus();
    }

    public EditText getSecurityEdit() {
        return passwordEdit;
    }

    /**
     * Holds a single listener; a new one replaces the previous one.
     */
    public void setSecurityEditCompleListener(SecurityPasswordEditText.PasswordListener
                                                      passwordListener) {
        listener = passwordListener;
    }

    public interface PasswordListener {
        void onPasswordComplete(String passwordStr);

        void onPasswordChanged();
    }
}
