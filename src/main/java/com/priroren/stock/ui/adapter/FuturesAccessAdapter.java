/*
 * RecyclerView adapter for a row of account or futures menu entries, each with a name, a logo
 * loaded by URL and an optional marker image. The marker is decided at bind time. An entry whose
 * lastUpdateTime differs from the value saved under "new_stock_update_time" gets one image. An
 * entry with hasHot equal to 1 gets another image, which wins when both apply. Clicking an entry
 * that has a lastUpdateTime clears its marker and saves that time, then forwards the click to the
 * listener set through setOnItemsClickListener. setItems copies the given list and refreshes all
 * rows.
 */
package com.priroren.stock.ui.adapter;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.data.entity.FuturesAccessData;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货 以及独立账户adapter
 */
public class FuturesAccessAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<FuturesAccessData> items = new ArrayList<>();
    private OnItemsClickListener itemClickListener;
    private int selectedIndex = 0;
    private int columns;

    public List<FuturesAccessData> getItems() {
        return items;
    }

    public FuturesAccessData getItem(int position) {
        return items.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_account_trade_operation_item, container, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int  position) {
        try {
            //菜单title
            final FuturesAccessData menuData = items.get(position);
            holder.setText(2131299093, menuData.getItemName());//设置文字
            holder.setImageUrl(2131299085, menuData.getLogoUrl());
            final ImageView news = (ImageView) holder.getView(2131300309);
            // Clearing the image and hiding the view first keeps a recycled holder from showing a
            // previous entry's marker.
            news.setImageResource(0);
            news.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(menuData.getLastUpdateTime())) {
                View v = holder.getView(2131299085);
                // Every entry shares one preference key, so saving one entry's time marks it seen
                // and makes any entry with a different time show as new.
                String saveValue = PreferenceStore.getStringValue(v.getContext(), "new_stock_update_time");
                if (!menuData.getLastUpdateTime().equals(saveValue)) {
                    news.setWillNotDraw(false);
                    news.setImageResource(2131231915);
                    news.setVisibility(View.VISIBLE);
                }
            }
            // Checked after the update-time test, so a hot entry shows the hot image even when it
            // is also new.
            if (menuData.getHasHot() == 1) {
                news.setWillNotDraw(false);
                news.setImageResource(2131231916);
                news.setVisibility(View.VISIBLE);
            }

            final View container = holder.getView(2131299100);
            // Each cell is at least screen width divided by item count; for a width of 1080 and 7
            // items that is 154 after the int cast.
            container.setMinimumWidth((int) (double) (DensityUtils.getScreenWidth(container.getContext()) / getItemCount()));
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this view is cleared; other rows change only when rebound, and then the
                    // saved time decides their marker.
                    if (!StringUtil.isEmpty(menuData.getLastUpdateTime())) {
                        news.setImageResource(0);
                        news.setWillNotDraw(true);
                        PreferenceStore.saveStringValue(container.getContext(), "new_stock_update_time", menuData.getLastUpdateTime());
                    }
                    if (itemClickListener != null) {
                        // position is the value captured at bind time, not the holder's current
                        // adapter position.
                        itemClickListener.onItemClick(container, position);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while binding is printed, and the row is left as far as binding got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemsClickListener(OnItemsClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<FuturesAccessData> items, int first, int column) {
        // Copies the caller's list, so later changes to it do not reach the adapter; a null list
        // makes addAll throw.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
        this.selectedIndex = first;
        columns = column;
    }
}
