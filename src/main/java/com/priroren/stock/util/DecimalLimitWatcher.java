/*
 * Truncates the digits after the first decimal point of an edited text to a fixed count, and runs
 * again after each change through the TextWatcher callback.
 */
package com.priroren.stock.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 限制小数位数限制器
 *
 */
public class DecimalLimitWatcher implements TextWatcher {

    private int AMOUNT_OF_DECIMAL;

    public DecimalLimitWatcher(int i) {
        this.AMOUNT_OF_DECIMAL = i;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        cutPlace(AMOUNT_OF_DECIMAL, s);
    }

    /**
     * With a limit of 2, "12.345" has its point at index 2 and three digits after it, so
     * characters 5 to 6 are deleted, leaving "12.34". A limit of 0 turns "12.3" into "12.", which
     * keeps the point.
     */
    private void cutPlace(int amountOfDiecmal, Editable s) {
        try {
            String str = s.toString().trim();
            int position = str.indexOf(".");
            if (position != -1) {
                if (position + 1 < str.length()) {
                    String subStr = str.substring(position + 1, str.length());
                    if (subStr.length() >= amountOfDiecmal) {
                        s.delete(position + 1 + amountOfDiecmal, str.length());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
