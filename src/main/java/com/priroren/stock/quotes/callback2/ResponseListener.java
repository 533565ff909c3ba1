/*
 * Receives a keyed request's outcome: the response text on success, or the thrown error.
 */
package com.priroren.stock.quotes.callback2;

public interface ResponseListener {
    void onSuccess(int key, String data);

    void onFailure(int key, Throwable ex);
}
