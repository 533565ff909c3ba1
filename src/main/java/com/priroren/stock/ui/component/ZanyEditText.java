/*
 * EditText whose input connection turns a one-character backward delete from the input method into
 * DEL key-down and key-up events, so that delete arrives as key events. Other deletions and key
 * events pass through to the connection EditText creates.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 拦截删除键按下事件的EditText
 */
public class ZanyEditText extends EditText {

    private DelKeyEventListener delKeyEventListener;


    public ZanyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ZanyEditText(Context context) {
        super(context);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the connection EditText creates; mutable is true, so the wrapper's target may be
        // replaced later.
        return new DelKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }


    private class DelKeyInputConnection extends InputConnectionWrapper {

        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }


        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // A delete key-down is passed on to the target like any other key, so the delete
            // reaches both the text and any key listener.
            return super.sendKeyEvent(event);
        }


        /**
         * Soft keyboards can delete through deleteSurroundingText instead of sending keys. A
         * request of 1 before and 0 after becomes a DEL press, and the && sends the key-up only if
         * the key-down succeeded, returning true only when both do.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // 主要是针对删除键的处理
            if (beforeLength == 1 && afterLength == 0) {
                // 若有其他有需求的keycode，可以在此增加判断分支
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Other lengths, such as a two-character or forward delete, go to the target
            // unchanged.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }


    public void setDelKeyEventListener(DelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    public interface DelKeyEventListener {
    }

}
