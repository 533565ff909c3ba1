/*
 * Shows a dialog with one button that copies the service email address and another that closes the
 * dialog.
 */
package com.priroren.stock.ui.component.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priroren.stock.R;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.StockUtils;

public class CopyEmailDialog extends Dialog {
    private TextView copyButton;
    private TextView closeButton;

    public CopyEmailDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_copy_email);
        copyButton = findViewById(R.id.tvCopy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying does not close the dialog; the toast confirms the copy, and only the
                // close button dismisses it. context is the constructor argument, captured by this
                // listener.
                StockCommonUtils.copyNonEmptyText(context, StockUtils.getServiceEmail());
                ToastTool.showToast("已成功复制邮箱地址");
            }
        });

        closeButton = findViewById(R.id.tvClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
