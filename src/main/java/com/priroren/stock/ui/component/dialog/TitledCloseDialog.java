/*
 * Dialog with a clickable title text and a close icon, both bound in the constructor. Tapping the
 * title dismisses and then calls DialogConfirmListener.onAction if a listener is set; tapping the
 * icon only dismisses. The window has a transparent background and no decor padding, so the layout
 * alone defines the visible shape.
 */
package com.priroren.stock.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.dialog.callback.DialogConfirmListener;

public class TitledCloseDialog extends Dialog implements View.OnClickListener {

    private TextView titleText;
    private ImageView closeIcon;
    private DialogConfirmListener listener;

    public TitledCloseDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm_close);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
        }

        bindViews();
        bindListeners();
    }

    private void bindListeners() {
        titleText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    private void bindViews() {
        titleText = findViewById(R.id.tv_title);
        closeIcon = findViewById(R.id.iv_close);
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so the text goes
     * to the layout's text view rather than the window title.
     */
    public void setTitle(String title) {
        if(titleText != null) {
            titleText.setText(title);
        }
    }

    public void setListener(DialogConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.tv_title:
                dismiss();
                if (listener != null) {
                    listener.onAction();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
