/*
 * Shows a row of stop-loss choices: each entry in items is a numeric string, and its label is the
 * whole-number part of StringUtils.calculateRatio(entry, ratio) followed by "%". One row is
 * highlighted as selected, and the first entry is the default. The adapter remembers the selected
 * value, its label and the highlighted TextView, so a click can restyle the old row and the new
 * one without a full refresh. The default selection (once) and each click both go through
 * onItemSelected, which calls the listener and records a statistics event.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;

public class StopLossAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> items;

    /**
     * Parsed as a double on every bind, so if it is not numeric, every row's bind ends in the
     * catch block.
     */
    private String ratio;
    /**
     * The TextView currently styled as selected; a click restores its unselected style before
     * highlighting the clicked row.
     */
    private TextView selectedView;
    OnStopLossSelectedListener listener;
    private String selectedValue;
    private String selectedText;
    /**
     * Set on the first highlighted bind even when no listener is attached yet, so setListener must
     * be called before the list is first laid out or the initial callback is missed.
     */
    private boolean initialSelectionNotified;

    public StopLossAdapter(Context context, ArrayList<String> items, String ratio) {
        this.context = context;
        this.items = items;
        this.ratio = ratio;
    }

    public void setListener(OnStopLossSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnStopLossSelectedListener {
        /**
         * @param value        真实value
         * @param displayValue 显示的value
         */
        void onSelected(String value, String displayValue, int pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trade_big_stop_item, parent, false);
        BaseViewHolder itemHolder = new BaseViewHolder(view);
        return itemHolder;
    }

    public void bindItem(final BaseViewHolder holder, final int position) {
        try {
            final String value = items.get(position);
            // A non-numeric entry throws NumberFormatException here, and the catch then leaves
            // this row's text and click handler unset.
            Double valueVar = Double.parseDouble(value);
            Double ratioVar = Double.parseDouble(ratio);
            // The int cast truncates toward zero: a calculateRatio result of 12.7 shows "12%", and
            // -3.9 shows "-3%".
            final String text = (int) StringUtils.calculateRatio(valueVar, ratioVar) + "%";
            holder.setText(R.id.lossValueTxt, text);
            if (StringUtils.isEmpty(selectedValue)) {
                selectedValue = items.get(0);
                selectedText = text;
            }

            // Values are compared as strings, so "5" and "5.0" count as different choices, and
            // every duplicate of the selected string is drawn highlighted.
            if (selectedValue.equals(value)) {
                holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_button_day_item_quick_bg_n);
                holder.setTextColor(R.id.lossValueTxt, context.getResources().getColor(R.color.C901));
                selectedView = holder.getView(R.id.lossValueTxt);
                selectedValue = value;
                selectedText = text;
                // Fires the listener and a statistics event only for the first bind of the
                // selected row; later rebinds from scrolling or refreshes do not fire again.
                if (!initialSelectionNotified) {
                    initialSelectionNotified = true;
                    onItemSelected(position);
                }
            } else {
                holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_button_day_item_quick_bg_s);
                holder.setTextColor(R.id.lossValueTxt, context.getResources().getColor(R.color.C906));
            }

            // The handler captures this bind's value, text and position, so the callback reports
            // them as they were when the row was bound.
            holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedView != null) {
                        selectedView.setBackgroundResource(R.drawable.shape_button_day_item_quick_bg_s);
                        selectedView.setTextColor(context.getResources().getColor(R.color.C906));
                    }
                    holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_button_day_item_quick_bg_n);
                    holder.setTextColor(R.id.lossValueTxt, context.getResources().getColor(R.color.C901));
                    selectedView = holder.getView(R.id.lossValueTxt);
                    selectedValue = value;
                    selectedText = text;
                    onItemSelected(position);
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @SuppressLint("SetTextI18n")
    private void onItemSelected(int position) {
        if (listener != null)
            listener.onSelected(selectedValue, selectedText, position);
        // Rows are numbered from one in the event id, so position 0 records "margintrade.1".
        String eventId = "margintrade." + (position + 1);
        StatisticsManager.recordEvent(context, eventId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
