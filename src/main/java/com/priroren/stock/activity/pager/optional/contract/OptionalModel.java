/*
 * Contract for sending an optional-list update as a request body.
 */
package com.priroren.stock.activity.pager.optional.contract;

import okhttp3.RequestBody;

public interface OptionalModel {
    void submit(RequestBody body);
}
