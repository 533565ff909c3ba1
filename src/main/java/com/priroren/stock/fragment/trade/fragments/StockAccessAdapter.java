/*
 * Lays out StockAccessData entries as fixed-height tiles whose width depends on the item count,
 * and fills the name, logo and a dot badge on each bind. The badge compares an item's update time
 * with one stored preference value. A click writes that time back before handing the position to
 * the listener. replaceItems copies the new list and rebinds every tile, so each width is
 * recomputed for the new count.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.StockAccessData;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

public class StockAccessAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private OnItemsClickListener listener;
    private int displayMode = 1;
    /**
     * getItems returns this list itself rather than a copy, so changes made through it act on the
     * adapter's data.
     */
    private List<StockAccessData> items = new ArrayList();

    public StockAccessAdapter(int displayMode) {
        this.displayMode = displayMode;
    }

    public List<StockAccessData> getItems() {
        return this.items;
    }

    public StockAccessData getItem(int position) {
        return this.items.get(position);
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        try {
            final StockAccessData stockAccessData = this.items.get(position);
            holder.setText(R.id.itemNameTv, stockAccessData.getItemName());
            // There is no resource fallback here: the logo always comes from the URL.
            holder.setImageUrl(R.id.iconIv, stockAccessData.getLogoUrl());
            final ImageView showRedPoint = (ImageView) holder.getView(R.id.hotIv);
            // The badge is cleared first because holders are reused; without this, an earlier
            // item's dot could stay.
            showRedPoint.setImageResource(0);
            showRedPoint.setVisibility(View.GONE);
            if (!StockCommonUtils.isEmpty(stockAccessData.getLastUpdateTime())) {
                View view = holder.getView(R.id.iconIv);
                // The dot shows while the item's time differs from the stored
                // new_stock_update_time value. That key is shared, so one stored time covers every
                // item with the same time.
                if (!stockAccessData.getLastUpdateTime().equals(PreferenceStore.getStringValue(view.getContext(), "new_stock_update_time"))) {
                    showRedPoint.setWillNotDraw(false);
                    showRedPoint.setImageResource(R.drawable.icon_position_display_red);
                    showRedPoint.setVisibility(View.VISIBLE);
                }
            }
            // This check runs last, so a hot item shows this drawable even when the update-time
            // dot was set.
            if (1 == stockAccessData.getHasHot()) {
                showRedPoint.setWillNotDraw(false);
                showRedPoint.setImageResource(R.drawable.dot_loc_new_hongdian);
                showRedPoint.setVisibility(View.VISIBLE);
            }
            final View itemView = holder.getView(R.id.root_view);
            // A reused holder gets the width for the current count, as a new one does.
            holder.itemView.getLayoutParams().width = cellWidth(itemView.getContext());
            itemView.setMinimumWidth((int) (DensityUtils.getScreenWidth(itemView.getContext()) / getItemCount()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored time is what later binds compare against, so the dot stays hidden
                    // after a refresh; items without a time only notify the listener.
                    if (!StockCommonUtils.isEmpty(stockAccessData.getLastUpdateTime())) {
                        showRedPoint.setImageResource(0);
                        showRedPoint.setWillNotDraw(true);
                        PreferenceStore.saveStringValue(itemView.getContext(), "new_stock_update_time", stockAccessData.getLastUpdateTime());
                    }
                    if (StockAccessAdapter.this.listener != null) {
                        StockAccessAdapter.this.listener.onItemClick(itemView, position);
                    }
                }
            });
        } catch (Exception e) {
            // A binding failure is only logged, and the holder may be left partly filled.
            e.printStackTrace();
        }
    }

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_poster_portal_new, parent, false);
        // Width is computed at inflation from the current count; onBindViewHolder updates it
        // after replaceItems changes the count.
        view.setLayoutParams(new ViewGroup.LayoutParams(cellWidth(parent.getContext()), DensityUtils.dp2px(parent.getContext(), 75.0f)));
        return new BaseViewHolder(view);
    }

    private int cellWidth(Context context) {
        // By default the screen is split evenly: 1080 px over 5 items gives 216.
        double width = DensityUtils.getScreenWidth(context) / getItemCount();
        // With six or more items in mode 1, 20 px comes off and the rest is split over the count
        // minus a half, so the tiles run past the screen edge. A 1080 px screen with 8 items gives
        // 1060 / 7.5, about 141, against 135 for an even split.
        if (this.displayMode == 1 && getItemCount() >= 6) {
            width = (DensityUtils.getScreenWidth(context) - 20) / (getItemCount() - 0.5d);
        }
        return (int) width;
    }

    public void replaceItems(List<StockAccessData> datas) {
        // A new list is filled, so the caller's list is not shared with the adapter.
        this.items = new ArrayList();
        this.items.addAll(datas);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void setOnItemsClickListener(OnItemsClickListener listener) {
        this.listener = listener;
    }
}
