/*
 * Takes a map of named request parameters, which BaseDataPresenter uses to start a request.
 */
package com.priroren.stock.quotes.callback2;

import java.util.Map;

public interface ResultCallback {
    void onData(Map<String, Object> params);
}
