/*
 * Binds a list of menu entries into RecyclerView rows, each showing a name, an icon and at most
 * one badge image. updateItems replaces the list and redraws every row. Binding picks the badge
 * from two sources: a "new" icon when the item's update time differs from the value stored under
 * one shared PreferenceStore key, and a "hot" icon when the item's flag is 1. A click stores that
 * item's update time under the shared key and then passes the bound position to the registered
 * listener.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.AllAccountMenuTjzBean;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

public class AccountMenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private OnItemsClickListener itemClickListener;
    /**
     * Never null. updateItems copies the entries into a new list, so later changes to the caller's
     * list do not reach the adapter, though the entry objects themselves are shared.
     */
    private List<AllAccountMenuTjzBean.HomeListBean> items = new ArrayList<>();
    private int pageIndex = 0;
    private int columnCount;

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public AllAccountMenuTjzBean.HomeListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        try {
            final AllAccountMenuTjzBean.HomeListBean item = items.get(position);
            holder.setText(R.id.tv_item_menu_name, item.getName());
            holder.setImageUrl(R.id.iv_menu_icon, item.getIconUrl());
            // Holders are recycled, so the badge is cleared and hidden before each bind; otherwise
            // a previous row's badge could show on this item.
            ImageView badgeView = (ImageView) holder.getView(R.id.iv_menu_new);
            badgeView.setImageResource(0);
            badgeView.setVisibility(View.GONE);
            //条目图标是否展示角标
            if (!StockCommonUtils.isEmpty(item.getLastUpdateTime())) {
                View iconView = holder.getView(R.id.iv_menu_icon);
                Context context = iconView.getContext();
                // This reads the key "new_stock_update_time_tjz", the same key the click handler
                // writes, so a click hides the badge until the update time changes.
                String isBadgeShow = PreferenceStore.getStringValue(context, "new_stock_update_time_tjz");
                // An empty stored value never matches a non-empty update time, so a
                // nothing-saved-yet state shows the badge.
                if (!item.getLastUpdateTime().equals(isBadgeShow)) {
                    //展示图标角标
                    badgeView.setWillNotDraw(false);
                    badgeView.setImageResource(R.drawable.icon_new);
                    badgeView.setVisibility(View.VISIBLE);
                }
            }
            // The hot check runs after the new-item check, so when both apply, the hot icon
            // replaces the new icon.
            if (1 == item.getHasHot()) {
                badgeView.setWillNotDraw(false);
                badgeView.setImageResource(R.drawable.icon_hot_new);
                badgeView.setVisibility(View.VISIBLE);
            }
            View itemView = holder.getView(R.id.item_all_tjz_parent);
            // Each row gets at least an equal share of the screen width, by integer division: a
            // 1080 px screen with 4 items gives 270 px.
            itemView.setMinimumWidth(
                    (int) (double) (DensityUtils.getScreenWidth(itemView.getContext()) / getItemCount()));
            itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StockCommonUtils.isEmpty(item.getLastUpdateTime())) {
                                                    // The badge is hidden by clearing its image and
                                                    // skipping its drawing, while its visibility is left
                                                    // as it is; the next bind resets it. Because every
                                                    // item writes the same key, clicking one item makes
                                                    // other items with a different update time show the
                                                    // badge on their next bind.
                                                    badgeView.setImageResource(0);
                                                    badgeView.setWillNotDraw(true);
                                                    PreferenceStore.saveStringValue(itemView.getContext(), "new_stock_update_time_tjz", item.getLastUpdateTime());
                                                }
                                                if (itemClickListener != null) {
                                                    // position is the value captured when this row was
                                                    // bound. Every list change goes through
                                                    // notifyDataSetChanged, which rebinds the rows, so
                                                    // it matches the current list.
                                                    itemClickListener.onItemClick(itemView, position);
                                                }
                                            }
                                        }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_tjz_account_menu, parent, false);
        return new BaseViewHolder(view);
    }

    public void updateItems(List<AllAccountMenuTjzBean.HomeListBean> items, int pageIndex, int columnCount) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
        this.pageIndex = pageIndex;
        this.columnCount = columnCount;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemsClickListener(OnItemsClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
