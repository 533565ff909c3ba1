/*
 * Declares an empty public class in the trade fragments package.
 */
package com.priroren.stock.fragment.trade.fragments;

public class TradePlaceholder {
}
