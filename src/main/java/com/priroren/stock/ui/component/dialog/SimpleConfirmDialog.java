/*
 * Inflates its layout and binds views in the constructor, so setMessage and setListener work
 * before the dialog is shown. The confirm button dismisses the dialog and then calls the listener,
 * if one is set.
 */
package com.priroren.stock.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priroren.stock.R;

/**
 * 展示文案、只有确定按钮的弹窗，提供confirm回调
 */
public class SimpleConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView confirmButton;
    private TextView messageText;

    private ConfirmListener listener;

    public SimpleConfirmDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_simple_confirm);
        bindViews();
        bindListeners();
    }

    // region 创建和绑定元素

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    private void bindViews() {
        confirmButton = findViewById(R.id.tv_confirm);
        messageText = findViewById(R.id.message);
    }

    // endregion

    // region 内容设置

    /**
     * 设置说明的文字
     *
     * @param description 展示的内容
     */
    public void setMessage(CharSequence description) {
        // Accepts a CharSequence, so styled or spanned text can be shown.
        messageText.setText(description);
    }

    /**
     * 设置确认按钮回调
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    // endregion

    // region 事件处理

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Dismissal happens before confirm() is called, so the callback runs with this dialog
            // already dismissed.
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        }
    }

    // endregion

    /**
     * 确认回调
     */
    public interface ConfirmListener {
        void confirm();
    }
}
