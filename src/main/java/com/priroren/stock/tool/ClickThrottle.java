package com.priroren.stock.tool;

import android.widget.TextView;

/**
 * Guards against repeated clicks (see {@link TradeNavigator#checkClickDebounce()}).
 */
public class ClickThrottle {

    public static boolean canClick() {
        return TradeNavigator.checkClickDebounce();
    }

    public static boolean isAllowed() {
        return TradeNavigator.checkClickDebounce();
    }

    /** Shows the text cut to maxLength characters with "..." after it. */
    public static void setLimitedText(TextView view, String text, int maxLength) {
        if (view != null) {
            view.setText(StringUtil.truncate(text, maxLength));
        }
    }
}
