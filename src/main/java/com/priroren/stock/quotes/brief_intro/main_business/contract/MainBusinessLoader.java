/*
 * Starts loading data for a code; nothing is returned directly.
 */
package com.priroren.stock.quotes.brief_intro.main_business.contract;

public interface MainBusinessLoader {
    void load(String code);
}
