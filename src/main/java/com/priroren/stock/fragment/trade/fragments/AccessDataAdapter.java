/*
 * Shows AccessData entries as fixed-height tiles in a RecyclerView whose widths depend on the item
 * count. onCreateViewHolder sizes a new tile, and onBindViewHolder resizes reused tiles through
 * cellWidth, then fills the name, icon and a dot badge. The badge compares each item's update time
 * with one stored preference value. A click writes that time back before passing the position to
 * the registered listener. replaceItems swaps in a copied list and rebinds everything, which
 * recomputes every width.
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
import com.priroren.stock.data.entity.AccessData;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

public class AccessDataAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private OnItemsClickListener listener;
    /**
     * Mode 1 turns on the narrower layout in cellWidth for six or more items; other values always
     * split the screen evenly.
     */
    private int displayMode = 1;
    private List<AccessData> items = new ArrayList();

    public AccessDataAdapter(int displayMode) {
        this.displayMode = displayMode;
    }

    public AccessData getItem(int position) {
        return this.items.get(position);
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        try {
            final AccessData accessData = this.items.get(position);
            holder.setText(R.id.itemNameTv, accessData.getName());
            // A non-empty URL wins; otherwise the drawable id from the item is used, so an item
            // needs one or the other to show an icon.
            if (accessData.getImgUrl() != null && !accessData.getImgUrl().isEmpty()) {
                holder.setImageUrl(R.id.iconIv, accessData.getImgUrl());
            } else {
                holder.setImageResource(R.id.iconIv, accessData.getResId());
            }
            final ImageView showRedPoint = (ImageView) holder.getView(R.id.hotIv);
            // Holders are reused, so the badge is cleared first; otherwise a dot from an earlier
            // item would stay on this one.
            showRedPoint.setImageResource(0);
            showRedPoint.setVisibility(View.GONE);
            if (!StockCommonUtils.isEmpty(accessData.getLastUpdateTime())) {
                View view = holder.getView(R.id.iconIv);
                // The dot shows while the item's time differs from the value stored under
                // new_stock_update_time. That key is shared by all items, so storing one time
                // hides the dot for every item carrying that same time.
                if (!accessData.getLastUpdateTime().equals(PreferenceStore.getStringValue(view.getContext(), "new_stock_update_time"))) {
                    showRedPoint.setWillNotDraw(false);
                    showRedPoint.setImageResource(R.drawable.icon_position_display_red);
                    showRedPoint.setVisibility(View.VISIBLE);
                }
            }
            // This check runs after the update-time check, so when both hold, this drawable
            // replaces the red one.
            if ("1".equals(accessData.getIsdlp())) {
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
                    // Only items with an update time record a click. The stored value is what
                    // later binds compare against, so the dot stays hidden after the list
                    // refreshes.
                    if (!StockCommonUtils.isEmpty(accessData.getLastUpdateTime())) {
                        showRedPoint.setImageResource(0);
                        showRedPoint.setWillNotDraw(true);
                        PreferenceStore.saveStringValue(itemView.getContext(), "new_stock_update_time", accessData.getLastUpdateTime());
                    }
                    if (AccessDataAdapter.this.listener != null) {
                        AccessDataAdapter.this.listener.onItemClick(itemView, position);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding is only logged, which can leave the holder partly filled.
            e.printStackTrace();
        }
    }

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_poster_portal_new, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(cellWidth(parent.getContext()), DensityUtils.dp2px(parent.getContext(), 75.0f)));
        return new BaseViewHolder(view);
    }

    private int cellWidth(Context context) {
        // By default the screen is split evenly: a 1080 px screen with 4 items gives 270 per cell.
        double width = DensityUtils.getScreenWidth(context) / getItemCount();
        // With six or more items in mode 1, 20 px is taken off and the rest is split over the
        // count minus one half, so the tiles together run past the screen width. For 1080 px and 6
        // items, 1060 / 5.5 gives 192 instead of 180, and 6 × 192 = 1152.
        if (this.displayMode == 1 && getItemCount() >= 6) {
            width = (DensityUtils.getScreenWidth(context) - 20) / (getItemCount() - 0.5d);
        }
        return (int) width;
    }

    public void replaceItems(List<AccessData> datas) {
        // A fresh list is filled, so later changes to the caller's list do not reach the adapter.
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
