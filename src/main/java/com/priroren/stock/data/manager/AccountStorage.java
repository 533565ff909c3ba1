package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The preference helpers ({@link PreferenceStore}) under the name some screens call them by.
 */
public class AccountStorage extends PreferenceStore {

    private AccountStorage(Context context) {
        super(context);
    }
}
