package com.priroren.stock.ui.component;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable part of a text, in its own colour and without underline, that calls the given
 * handler with the clicked view.
 */
public class ClickableAgreementSpan extends ClickableSpan {

    private final View.OnClickListener onClick;
    private final int color;

    public ClickableAgreementSpan(View.OnClickListener onClick, int color) {
        this.onClick = onClick;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (onClick != null) {
            onClick.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
