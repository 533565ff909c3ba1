package com.priroren.stock.ui.component.dialog.simple;

import android.content.Context;

import com.priroren.stock.ui.component.CommonDialog;

/**
 * Tip dialog: a message and one confirm button, built through {@link Builder}.
 */
public class TipDialog extends CommonDialog {

    protected TipDialog(Context context) {
        super(context);
    }

    public static class Builder extends CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
            hideTitle();
        }

        @Override
        protected CommonDialog newDialog(Context context) {
            return new TipDialog(context);
        }

    }
}
