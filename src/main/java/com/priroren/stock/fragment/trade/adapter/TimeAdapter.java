/*
 * Shows DlpTypeListBean options as selectable buttons, each labelled with its type name and, when
 * present, a discount label. Selection is tracked by the selected bean and the highlighted
 * TextView. The first item becomes the default on the first bind, and any row whose getDlpType
 * equals the selected bean's is drawn highlighted. A click moves the highlight directly and
 * notifies the listener, but the default selection is never reported, so callers read it through
 * getSelected.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter: setItems copies entries into it rather than keeping the caller's list.
     */
    private ArrayList<ForeignBuyPageData.DlpTypeListBean> items = new ArrayList<>();

    private TextView selectedView;
    OnTimeSelectedListener listener;
    /**
     * Null until the first row binds, and setItems does not clear it. After a reload, any new item
     * with the same dlp type is highlighted; if none matches, no row is highlighted.
     */
    private ForeignBuyPageData.DlpTypeListBean selected;

    public TimeAdapter(final Context context) {
        this.context = context;
    }

    public interface OnTimeSelectedListener {
        void onSelected(ForeignBuyPageData.DlpTypeListBean item, int pos);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trade_dt_time_item, parent, false);
        BaseViewHolder itemHolder = new BaseViewHolder(view);
        return itemHolder;
    }

    public void bindItem(final BaseViewHolder holder, final int position) {
        try {
            final ForeignBuyPageData.DlpTypeListBean item = items.get(position);
            holder.setText(R.id.lossValueTxt, item.getDlpTypeName());

            // The label is hidden explicitly in the else branch because a recycled holder may
            // still show an earlier row's discount.
            if (!StringUtils.isEmpty(item.getDlpDiscountName())) {
                holder.setVisible(R.id.dlpDiscountTxt, true);
                holder.setText(R.id.dlpDiscountTxt, item.getDlpDiscountName());
            } else {
                holder.setVisible(R.id.dlpDiscountTxt, false);
            }

            if (selected == null) {
                selected = items.get(0);
            }

            // Matching is by dlp type, not by object identity, so after setItems an equal type in
            // the fresh list is still recognised, and selected is repointed at the new bean.
            if (selected.getDlpType().equals(item.getDlpType())) {
                holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_button_day_item_quick_bg_n);
                holder.setTextColor(R.id.lossValueTxt, context.getResources().getColor(R.color.C901));
                selectedView = holder.getView(R.id.lossValueTxt);
                selected = item;
            } else {
                holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_button_day_item_quick_bg_s);
                holder.setTextColor(R.id.lossValueTxt, context.getResources().getColor(R.color.C906));
            }

            // A click restyles only the previously highlighted view and this row, without calling
            // notifyDataSetChanged.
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
                    selected = item;
                    if (listener != null)
                        listener.onSelected(selected, position);
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents in place and rebinds every row; an empty list gives zero rows and
     * leaves selected unchanged.
     */
    public void setItems(List<ForeignBuyPageData.DlpTypeListBean> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Returns null until at least one row has been bound.
     */
    public ForeignBuyPageData.DlpTypeListBean getSelected() {
        return selected;
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }
}
