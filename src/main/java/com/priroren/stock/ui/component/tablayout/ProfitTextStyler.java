package com.priroren.stock.ui.component.tablayout;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Colours a profit text: red for a gain, green for a loss, grey for none.
 */
public class ProfitTextStyler {

    public static void applyProfitStyle(TextView textView, double profit) {
        if (textView == null) {
            return;
        }
        if (profit > 0) {
            textView.setTextColor(Color.parseColor("#E94F4F"));
        } else if (profit < 0) {
            textView.setTextColor(Color.parseColor("#1AAD19"));
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
