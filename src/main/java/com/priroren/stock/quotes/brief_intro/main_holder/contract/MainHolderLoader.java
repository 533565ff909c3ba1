/*
 * Starts loading data for a code; nothing is returned directly.
 */
package com.priroren.stock.quotes.brief_intro.main_holder.contract;

public interface MainHolderLoader {
    void load(String code);
}
