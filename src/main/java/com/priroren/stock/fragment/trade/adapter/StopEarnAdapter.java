/*
 * Binds each value string as a row showing its whole-number percent of basePrice, and keeps one
 * row highlighted as the current choice. Until something is chosen, the first value is the
 * default, and the bind that draws the matching row reports it once through selectItem. A tap
 * repaints the previously highlighted view as unselected, highlights the tapped row, stores its
 * value and percent and reports them. selectItem hands value, percent text and position to the
 * SelectListener and logs a statistics event numbered from one.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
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

/**
 * A single-choice list of price levels, each shown as an integer percent of basePrice.
 */
public class StopEarnAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed; each entry and basePrice must parse as doubles, or that row's bind stops in
     * the catch.
     */
    private ArrayList<String> values;
    private Context context;
    private String selectedPercent;

    private String selectedValue;
    /**
     * The TextView last drawn as selected; a tap uses it to undo that highlight before drawing the
     * new one.
     */
    private TextView selectedView;

    private String basePrice;

    /**
     * Set once the default selection has been reported and never cleared here, so an adapter
     * reports its default at most once.
     */
    private boolean defaultSelectionReported;

    public StopEarnAdapter(Context context, ArrayList<String> values, String basePrice) {
        this.context = context;
        this.values = values;
        this.basePrice = basePrice;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trade_big_stop_item, parent, false);
        return new BaseViewHolder(view);
    }


    public void bindHolder(final BaseViewHolder holder, final int position) {
        try {
            final String value = values.get(position);
            Double v = Double.parseDouble(value);
            Double b = Double.parseDouble(basePrice);
            // The int cast truncates the percent toward zero: a result of 12.9 shows as "12%" and
            // -3.7 as "-3%".
            final String percent = String.valueOf((int) StringUtils.calcPercent(v, b) + "%");

            holder.setText(R.id.lossValueTxt, percent);

            // An empty selectedValue means nothing is chosen yet, so the first value becomes the
            // default; the matching branch below then records the percent of the row that shows
            // it.
            if (StringUtils.isEmpty(selectedValue)) {
                selectedValue = values.get(0);
                selectedPercent = percent;
            }

            // Matching is by string value, so two equal values both show as selected. Only the
            // first bind of the selected row fires selectItem; later rebinds do not call the
            // listener or log the event again.
            if (selectedValue.equals(value)) {
                holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_button_day_item_quick_bg_n);
                holder.setTextColor(R.id.lossValueTxt, this.context.getResources().getColor(R.color.C901));
                selectedView = (TextView) holder.getView(R.id.lossValueTxt);

                selectedValue = value;
                selectedPercent = percent;
                if (!defaultSelectionReported) {
                    defaultSelectionReported = true;
                    selectItem(position);
                }
            } else {
                holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_button_day_item_quick_bg_s);
                holder.setTextColor(R.id.lossValueTxt, this.context.getResources().getColor(R.color.C906));
            }
            // A tap does not notify the adapter; it repaints only the previous selectedView and
            // this holder, then updates both selection fields before reporting.
            holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedView != null) {
                        selectedView.setBackgroundResource(R.drawable.shape_button_day_item_quick_bg_s);
                        selectedView.setTextColor(context.getResources().getColor(R.color.C906));
                    }
                    holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_button_day_item_quick_bg_n);
                    holder.setTextColor(R.id.lossValueTxt, context.getResources().getColor(R.color.C901));
                    selectedView = (TextView) holder.getView(R.id.lossValueTxt);

                    selectedValue = value;
                    selectedPercent = percent;
                    selectItem(position);
                }
            });
        } catch (Exception e) {
            // A value or basePrice that does not parse ends up here, so the row keeps its previous
            // text and gets no new click handler.
            ThrowableExtension.printStackTrace(e);
        }
    }

    @SuppressLint("SetTextI18n")
    private void selectItem(int position) {
        if (listener != null) {
            listener.onSelected(selectedValue, selectedPercent, position);
        }
        StatisticsManager.onEvent(context, "margintrade." + (position + 1));

    }

    SelectListener listener;

    /**
     * Must be set before the first bind for the default selection to reach the listener, because
     * that report is sent only once.
     */
    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onSelected(String money, String percent, int position);
    }
}
