package com.priroren.stock.quotes;

/**
 * Listener types of the quotes detail sections.
 */
public interface QuotesCallbacks {

    /** Told of a click on an F10 row. */
    interface OnF10ItemClickListener {
        void onItemClick(String key, String description);
    }
}
