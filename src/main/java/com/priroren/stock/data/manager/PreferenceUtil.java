package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The preference helpers ({@link PreferenceStore}) under the name some screens call them by.
 */
public class PreferenceUtil extends PreferenceStore {

    private PreferenceUtil(Context context) {
        super(context);
    }
}
