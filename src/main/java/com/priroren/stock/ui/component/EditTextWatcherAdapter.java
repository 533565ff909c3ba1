/*
 * Turns the platform's three text callbacks into hooks that also receive the watched EditText, so
 * one subclass can serve several fields.
 */
package com.priroren.stock.ui.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher of one EditText that hands each change on with the EditText; screens override the
 * callback they need.
 */
public abstract class EditTextWatcherAdapter implements TextWatcher {

    private final EditText editText;

    public EditTextWatcherAdapter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three hooks fire from here only, in this order, once per edit with the same
        // Editable; the two platform callbacks above do nothing.
        onTextChanged(editText, s);
        afterTextChanged(editText, s);
        onAfterTextChanged(editText, s);
    }

    public void onTextChanged(EditText editText, Editable editable) {
    }

    public void afterTextChanged(EditText editText, Editable editable) {
    }

    public void onAfterTextChanged(EditText editText, Editable editable) {
    }
}
