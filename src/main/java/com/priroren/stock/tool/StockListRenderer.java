/*
 * Every method only forwards to a method inherited from ListRowBuilder, so the rows, clicks and
 * dividers are handled there. Several names map to the same builder call and behave the same.
 */
package com.priroren.stock.tool;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Fills a list layout with one row a stock, under the names some callers use; it stands in
 * {@link ListRowBuilder}.
 */
public class StockListRenderer extends ListRowBuilder {

    /**
     * The short form goes to fillSimpleList, with no click listener and no divider flag.
     */
    public static void render(Activity activity, LinearLayout parent, int layoutId, List<?> contextList, int type) {
        fillSimpleList(activity, parent, layoutId, contextList, type);
    }

    /**
     * This overload and renderStockList both reach fillRichList with the same arguments, so they
     * behave alike.
     */
    public static void render(Activity activity, LinearLayout parent, int layoutId, List<?> contentList, int type,
                              View.OnClickListener onClickListener, boolean showBottomDivider) {
        fillRichList(activity, parent, layoutId, contentList, type, onClickListener, showBottomDivider);
    }

    public static void renderStockList(Activity activity, LinearLayout parent, int layoutId, List<?> contentList, int type,
                                       View.OnClickListener onClickListener, boolean showBottomDivider) {
        fillRichList(activity, parent, layoutId, contentList, type, onClickListener, showBottomDivider);
    }

    /**
     * Goes to fillListWithClick, which takes a listener but no divider flag.
     */
    public static void a(Activity activity, LinearLayout parent, int layoutId, List<?> contextList, int type,
                         View.OnClickListener listener) {
        fillListWithClick(activity, parent, layoutId, contextList, type, listener);
    }

    /**
     * The width comes from getOrderBookColumnWidth, not from any of the list calls above.
     */
    public static int getColumnWidth() {
        return getOrderBookColumnWidth();
    }
}
