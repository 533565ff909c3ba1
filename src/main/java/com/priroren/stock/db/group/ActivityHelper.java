package com.priroren.stock.db.group;

import android.content.Context;

/**
 * The cache managers ({@link com.priroren.stock.db.helper.ActivityHelper}) under the package some
 * screens import them from.
 */
public class ActivityHelper extends com.priroren.stock.db.helper.ActivityHelper {

    private ActivityHelper(Context context) {
        super(context);
    }
}
