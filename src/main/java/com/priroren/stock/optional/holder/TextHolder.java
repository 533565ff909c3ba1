/*
 * Mutable holder for a single string, null until set.
 */
package com.priroren.stock.optional.holder;

public class TextHolder {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
