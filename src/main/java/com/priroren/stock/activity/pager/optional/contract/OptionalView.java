/*
 * View side that shows error codes and applies confirmed optional-list changes.
 */
package com.priroren.stock.activity.pager.optional.contract;

public interface OptionalView {
    void showErrorView(int code);

    void updateUserOptional(String codes, int mode, int op);
}
