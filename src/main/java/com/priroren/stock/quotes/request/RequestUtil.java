/*
 * Utility class with one static method, resolve, which returns null whatever params it is given.
 */
package com.priroren.stock.quotes.request;

public final class RequestUtil {
    public static Object resolve(RequestParams params) {
        return null;
    }
}
