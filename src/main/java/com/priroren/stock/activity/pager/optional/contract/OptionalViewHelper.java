/*
 * Final holder of a static reportError method that takes a view and an int code.
 */
package com.priroren.stock.activity.pager.optional.contract;

public final class OptionalViewHelper {
    public static void reportError(OptionalView view, int code) {
    }
}
