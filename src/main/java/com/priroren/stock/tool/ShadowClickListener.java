/*
 * Click listener that holds a string array, a Shadow and three text views. On each click it passes
 * all of them, plus the clicked view, to LoginChecker.handleShadowClick.
 */
package com.priroren.stock.tool;

import android.view.View;
import android.widget.TextView;

import com.priroren.stock.ui.component.Shadow;

public final class ShadowClickListener implements View.OnClickListener {
    /**
     * The array is held by reference, so later changes to its contents are seen on the next click.
     */
    public final String[]   texts;
    public final Shadow     shadow;
    public final TextView   leftText;
    public final TextView   centerText;
    public final TextView   rightText;

    public  ShadowClickListener(String[] texts, Shadow shadow, TextView leftText, TextView centerText, TextView rightText) {
        this.texts = texts;
        this.shadow = shadow;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }

    @Override
    public final void onClick(View v) {
        LoginChecker.handleShadowClick(this.texts, this.shadow, this.leftText, this.centerText, this.rightText, v);
    }
}
