/*
 * Marker type with no members, used to bound the generic parameters of listeners and views.
 */
package com.priroren.stock.quotes.request;

public interface RequestParams {
}
