/*
 * Dialog made by its nested Builder, which supplies this class to the common dialog builder
 * through newDialog and narrows setView and create to its own types so calls chain without casts.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Alert dialog built through {@link Builder}: the common dialog with the alert builder's names.
 */
public class AlertDialogHelper extends CommonDialog {

    protected AlertDialogHelper(Context context) {
        super(context);
    }

    public static class Builder extends CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected CommonDialog newDialog(Context context) {
            return new AlertDialogHelper(context);
        }

        public Builder setView(View view) {
            setContentView(view);
            return this;
        }

        @Override
        public AlertDialogHelper create() {
            // The cast holds as long as the base create returns the dialog built by newDialog.
            return (AlertDialogHelper) super.create();
        }
    }
}
