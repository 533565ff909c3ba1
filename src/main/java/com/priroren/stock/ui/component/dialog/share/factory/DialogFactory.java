/*
 * Static factory that returns a new ImageTipDialog for the given activity without showing it.
 */
package com.priroren.stock.ui.component.dialog.share.factory;

import android.app.Activity;

import com.priroren.stock.ui.component.dialog.misc.ImageTipDialog;

public class DialogFactory {
    public static ImageTipDialog createDialog(Activity activity) {
        return new ImageTipDialog(activity);
    }
}
