/*
 * Shows head icons with a title and an image URL each, in a plain RecyclerView adapter. setData
 * replaces the list and asks for a full rebind. onBindViewHolder binds by position and gives each
 * item an equal share of the screen width as its minimum. Clicks go to an optional
 * OnItemsClickListener with the position captured at bind time.
 */
package com.priroren.stock.ipo.newstock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.ipo.newstock.bean.NewStockCenterData;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewStockCenterAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Never null: it starts as an empty list and setData replaces it with a new copy, so the count
     * is 0 until data arrives.
     */
    private List<NewStockCenterData.DataBean.HeadIconsBean> headIcons;
    private OnItemsClickListener listener;
    private int selectedPosition = 0;

    public NewStockCenterAdapter() {
        headIcons = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        try {
            NewStockCenterData.DataBean.HeadIconsBean iconsBean = headIcons.get(position);
            holder.setText(R.id.adapter_new_stock_center_bottom_icon_title, iconsBean.getText());
            holder.setImageUrl(R.id.adapter_new_stock_center_bottom_icon_icon, iconsBean.getUrl());
            View itemView = holder.getView(R.id.adapter_new_stock_center_item_ll);
            // The minimum width is the screen width divided by the item count, e.g. 1080 over 4
            // icons gives 270. The count is at least 1 here, because a position is being bound.
            itemView.setMinimumWidth((int) (double) (DensityUtils.getScreenWidth(itemView.getContext()) / getItemCount()));
            // The listener is read at click time, so one set after binding still gets clicks, but
            // the position reported is the one from this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(itemView, position);
                    }
                }
            });
        } catch (Exception e) {
            // A bad position or a null bean is printed, and the row keeps what it showed from an
            // earlier bind.
            e.printStackTrace();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_new_stock_center_bottom_icon_item, viewGroup, false);
        return new BaseViewHolder(view);
    }


    public void setData(List<NewStockCenterData.DataBean.HeadIconsBean> headIcons) {
        // Copying means later edits to the caller's list stay unseen until setData runs again; a
        // null argument makes addAll throw.
        this.headIcons = new ArrayList<>();
        this.headIcons.addAll(headIcons);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headIcons.size();
    }

    public void setOnItemsClickListener(OnItemsClickListener listener) {
        this.listener = listener;
    }
}
