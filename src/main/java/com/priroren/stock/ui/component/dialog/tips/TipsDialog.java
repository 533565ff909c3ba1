/*
 * Builder preset for the common dialog: its constructor switches to a single button, and its
 * newDialog hook makes the inherited building steps create a TipsDialog.
 */
package com.priroren.stock.ui.component.dialog.tips;

import android.content.Context;

import com.priroren.stock.ui.component.CommonDialog;

/**
 * Tips dialog: a message with a single button, built through {@link Builder}.
 */
public class TipsDialog extends CommonDialog {

    protected TipsDialog(Context context) {
        super(context);
    }

    public static class Builder extends CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
            // Runs inside the constructor, so every builder starts one-button before callers set
            // anything.
            setSingleButton();
        }

        @Override
        protected CommonDialog newDialog(Context context) {
            return new TipsDialog(context);
        }
    }
}
