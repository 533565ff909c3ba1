/*
 * Dialog that tells the user that wechatNumber was copied and offers a button to copy it again.
 * onCreate inflates and sets the layout before calling initViews, because the findViewById lookups
 * need the content view in place. The copy button sends a key-value request, puts the number on
 * the clipboard, shows a toast, opens the app through StockCommonUtils.openWeChat when the feature
 * check passes, and then dismisses the dialog.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priroren.stock.R;

import com.priroren.stock.data.manager.RequestSender;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;

/**
 * @desc 复制微信号弹框
 */
public class CopyWeChatDialog extends Dialog {

    private String wechatNumber;
    ImageView closeButton;
    TextView titleView;
    TextView messageView;
    Button copyButton;

    public CopyWeChatDialog(@NonNull Context context, String wechatNumber) {
        super(context, R.style.dialog);
        this.wechatNumber = wechatNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.chat_notice_dialog, null);
        setContentView(layout);

        initViews();
    }

    private void initViews() {
        closeButton = findViewById(R.id.close);
        messageView = findViewById(2131300219);
        copyButton = findViewById(2131296997);
        titleView = findViewById(R.id.title);

        // The message embeds wechatNumber directly; a null number would appear as the text null.
        messageView.setText("成功复制微信号" + wechatNumber + ",快去添加助理获取福利吧！");

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RequestSender.sendKeyValueRequest("live_mask_show", "");

                StockCommonUtils.copyText(view.getContext(), wechatNumber);
                ToastTool.showToast("已复制微信号到粘贴板");
                // Opening the app depends on StockCommonUtils.isFeatureEnabled; the copy and the
                // toast happen either way.
                if (StockCommonUtils.isFeatureEnabled(view.getContext())) {
                    StockCommonUtils.openWeChat(view.getContext());
                }
                dismiss();
            }
        });
    }
}
