package com.priroren.stock.ui.component;

/**
 * Scroll change callback of an {@link ObservableScrollView}, under the name some screens use.
 */
public interface ScrollViewListener extends OnScrollChangedListener {
}
