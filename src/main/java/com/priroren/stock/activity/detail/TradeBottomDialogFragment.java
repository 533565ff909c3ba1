/*
 * Bottom sheet offering buy, sell, optional "at" and cancel actions for a quote. onCreate copies
 * the button labels and the "at" flag from the arguments. onCreateDialog runs later, builds the
 * BottomSheetDialog and calls bindViews, which applies those fields to the inflated views. Every
 * action button first calls the listener, if one is set, and then dismisses the sheet.
 */
package com.priroren.stock.activity.detail;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.R;

public class TradeBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Optional; when null, the action buttons only dismiss the sheet.
     */
    private TradeActionListener listener;
    private String buyText;

    @Override
    public void setupDialog(Dialog dialog, int style) {

    }

    /**
     * Expects arguments to be set, because getArguments() is used without a null check; missing
     * keys leave the labels null and hasAt false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        buyText = arguments.getString("buyBtnText");
        sellText = arguments.getString("sellBtnText");
        hasAt = arguments.getBoolean("hasAT");
    }

    private String sellText;
    private boolean hasAt;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // bindViews runs before the dialog is returned, so the content view is in place when the
        // framework shows it.
        Dialog dialog = new BottomSheetDialog(getContext(), R.style.ios_bottom_dialog);
        bindViews(dialog);
        return dialog;
    }

    private void bindViews(Dialog dialog) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_quote_trade_type, null);
        dialog.setContentView(contentView);
        View buyStockBtn = contentView.findViewById(R.id.buyStockBtn);
        final TextView tv = contentView.findViewById(R.id.trade_sell_text);
        final TextView tvBuyText = contentView.findViewById(R.id.trade_buy_text);
        final TextView sellTrade = contentView.findViewById(R.id.trade_sell);
        tvBuyText.setText(buyText);
        tv.setText(sellText);
        // Only an exact match of the sell label with this literal changes the short sell badge
        // text; any other label keeps the layout's default badge.
        if("沽空".equals(sellText)){
            sellTrade.setText("沽");
        }
        View sellStockBtn = contentView.findViewById(R.id.sellStockBtn);
        View atStockBtn = contentView.findViewById(R.id.atStockBtn);
        contentView.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only the visibility depends on hasAt; the click listener below is attached either way.
        atStockBtn.setVisibility(hasAt ? View.VISIBLE : View.GONE);

        buyStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onBuy();
                }
                dismiss();
            }
        });
        sellStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSell();
                }
                dismiss();
            }
        });
        atStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onAt();
                }
                dismiss();
            }
        });
    }

    /**
     * Only taps made after this call reach the listener; earlier taps just dismiss.
     */
    public void setListener(TradeActionListener listener) {
        this.listener = listener;
    }

    public interface TradeActionListener{
        void onBuy();
        void onSell();
        void onAt();
    }
}
