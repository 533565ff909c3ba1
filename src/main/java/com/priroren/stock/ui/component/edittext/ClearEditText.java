/*
 * EditText that shows a clear icon at its right end while it has focus and text, unless hideClose
 * is set. Releasing a touch on the icon's area empties the field. It also keeps a separate stored
 * value: setShowText saves the value and displays its masked form.
 */
package com.priroren.stock.ui.component.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.priroren.stock.util.StockUtils;

public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {
    private Drawable clearIcon;

    /**
     * Unmasked value, kept apart from the text on screen.
     */
    private String showText;

    private boolean hideClose = false;

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        clearIcon = getResources().getDrawable(2131231404);
        // Bounds must be set because setCompoundDrawables uses the drawable's own bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        setClearIcon(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void clearText(){
        // Resets only the stored value; the text on screen is unchanged.
        showText = "";
    }


    public String getShowText() {
        return showText;
    }

    private void setClearIcon(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Swaps only the right drawable and keeps the left, top and bottom ones.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hideClose) {
            if (hasFocus) {
                setClearIcon(getText().length() > 0);
            } else {
                setClearIcon(false);
            }
        }else{
            setClearIcon(false);
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if(!hideClose) {
            setClearIcon(s.length() > 0);
        }else{
            setClearIcon(false);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The release must land in the icon's column just inside the right padding and
                // within its vertically centered height. Example: width 600, padding 20, icon 48
                // gives x 532 to 580; height 120 gives y 36 to 84.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight() - clearIcon.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                boolean touch_vertical = event.getY() > (getHeight() - clearIcon.getIntrinsicHeight()) / 2
                        && (event.getY() < ((getHeight() + clearIcon.getIntrinsicHeight()) / 2));
                if (touchable && touch_vertical) {
                    this.setText("");
                }
            }
        }

        // The event still reaches super, so normal focus and cursor handling continue.
        return super.onTouchEvent(event);
    }

    public void setHideClose(boolean hideClose) {
        this.hideClose = hideClose;
        if(hideClose){
            setClearIcon(false);
        }
    }

    public void setShowText(String showText) {
        this.showText = showText;
        // Shows StockUtils.maskAccountNo of the value, while getShowText returns the value itself.
        setText(StockUtils.maskAccountNo(showText));
    }
}
