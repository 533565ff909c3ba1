package com.teldavan.library.rx;

import android.widget.TextView;

/**
 * Writes quote values into text views, coloured by the sign of the value (red up, green down).
 * Prices are shown without their sign; changes keep it, and an empty change shows "--".
 */
public class QuoteTextBinder {

    public static void bindNewPrice(TextView view, String price) {
        bindPriceText(view, price);
    }

    public static void bindHighPrice(TextView view, String price) {
        bindPriceText(view, price);
    }

    public static void bindLowPrice(TextView view, String price) {
        bindPriceText(view, price);
    }

    public static void bindUpDown(TextView view, String upDown) {
        bindChangeText(view, upDown);
    }

    public static void bindUpDownRate(TextView view, String upDownRate) {
        bindChangeText(view, upDownRate);
    }

    public static void bindRate(TextView view, String rate) {
        bindChangeText(view, rate);
    }

    private static void bindPriceText(TextView view, String price) {
        view.setText(QuoteFormatter.stripSign(price));
        view.setTextColor(QuoteFormatter.stringChangeColor(price));
    }

    private static void bindChangeText(TextView view, String change) {
        view.setText(QuoteFormatter.dashIfEmpty(change));
        view.setTextColor(QuoteFormatter.stringChangeColor(change));
    }
}
