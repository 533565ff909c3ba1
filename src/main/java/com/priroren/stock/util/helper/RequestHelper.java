package com.priroren.stock.util.helper;

import android.app.Activity;

/**
 * Requests made on behalf of one screen; it holds the screen they report to.
 */
public class RequestHelper {

    private final Activity activity;

    public RequestHelper(Activity activity) {
        this.activity = activity;
    }
}
