/*
 * Lays out trade shortcut cells from a list of AccessData, sized against the screen width, each
 * with a name, an icon loaded from a URL or a resource, and an optional badge. Cell width depends
 * on the item count and displayMode and is set both when a holder is created and again on every
 * bind. A red-dot badge marks items whose last update time differs from one shared saved
 * timestamp. Clicking such an item stores its time before the click goes to the registered
 * OnItemsClickListener with the bound position.
 */
package com.priroren.stock.fragment.trade;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.AccessData;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.tool.DeviceUtils;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;

import java.util.ArrayList;
import java.util.List;

public class TradeOperationAdapter extends RecyclerView.Adapter {

    private OnItemsClickListener itemClickListener;
    /**
     * A value of 1 enables the partial-cell width in cellWidth when there are six or more items;
     * any other value gives equal widths.
     */
    private int displayMode = 1;

    private List<AccessData> items = new ArrayList<>();

    public TradeOperationAdapter(int mode) {
        displayMode = mode;
    }

    void setItems(List<AccessData> datas) {
        // Copies into a fresh list so later changes to the caller's list do not reach the adapter;
        // getItems returns this internal list itself.
        items = new ArrayList<>();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public List<AccessData> getItems() {
        return items;
    }

    void setOnItemsClickListener(OnItemsClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }


    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View rootView = layoutInflater.inflate(R.layout.layout_trade_operation_item, parent, false);
        // Height is fixed at 75 dp; width comes from cellWidth for the current item count.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(cellWidth(parent.getContext()), DeviceUtils.dp2px(parent.getContext(), 75)));
        return new BaseViewHolder(rootView);
    }

    private int cellWidth(Context context) {
        // With mode 1 and six or more items, the screen width minus 20 is divided by count − 0.5.
        // For a width of 1080 with 6 items, 1060 / 5.5 ≈ 192, so six cells take 1152 and run past
        // the screen. Otherwise the width is split evenly, for example 1080 / 4 = 270.
        double itemWidth = displayMode == 1 && getItemCount() >= 6
                ? (DeviceUtils.getScreenWidth(context) - 20) / (getItemCount() - 0.5)
                : DeviceUtils.getScreenWidth(context) / getItemCount();
        return (int) itemWidth;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    AccessData getItem(int position) {
        return items.get(position);
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        try {
            final AccessData accessData = items.get(position);
            holder.setText(R.id.item_text, accessData.getName());

            if (accessData.getImgUrl() != null && !accessData.getImgUrl().isEmpty()) {
                holder.setImageUrl(R.id.item_icon, accessData.getImgUrl());
            } else {
                holder.setImageResource(R.id.item_icon, accessData.getResId());
            }

            final ImageView notificationImg = holder.getView(R.id.newNotificationImg);
            //默认不显示
            notificationImg.setImageResource(0);
            notificationImg.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(accessData.getLastUpdateTime())) {
                //小红点
                View mItemIcon = holder.getView(R.id.item_icon);
                String newStamp = accessData.getLastUpdateTime();
                String oldStamp = PreferenceHelper.getString(mItemIcon.getContext(), "new_stock_update_time");
                // One preference key serves all items, so the dot shows whenever this item's time
                // differs from the time saved by the last click on any item that had one.
                if (!newStamp.equals(oldStamp)) {
                    notificationImg.setWillNotDraw(false);
                    notificationImg.setImageResource(R.drawable.lead_stocks_real_assets_icon_b_reddot);
                    notificationImg.setVisibility(View.VISIBLE);
                }
            }

            // Checked after the red dot, so a DLP item shows the hot icon instead of the dot.
            if ("1".equals(accessData.getIsdlp())) {
                notificationImg.setWillNotDraw(false);
                notificationImg.setImageResource(R.drawable.lead_stocks_real_assets_icon_c_hot);
                notificationImg.setVisibility(View.VISIBLE);
            }

            // Recomputed on bind because the item count, and so the width, may have changed since
            // the holder was created.
            holder.itemView.getLayoutParams().width = cellWidth(holder.itemView.getContext());

            final View itemView = holder.getView(R.id.item_view);
            // The minimum width is the even split of the screen, whatever displayMode is.
            double minWidth = DeviceUtils.getScreenWidth(itemView.getContext()) / getItemCount();
            itemView.setMinimumWidth((int) minWidth);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the image and saving this time hides the dot until lastUpdateTime
                    // changes; nothing is rebound, so other items keep their current badges until
                    // their next bind.
                    if (!StringUtils.isEmpty(accessData.getLastUpdateTime())) {
                        //去小红点
                        notificationImg.setImageResource(0);
                        notificationImg.setWillNotDraw(true);
                        //保存已查看的更新时间
                        PreferenceHelper.putString(itemView.getContext(), "new_stock_update_time", accessData.getLastUpdateTime());
                    }

                    if (itemClickListener != null) {
                        // position is the value captured when this item was bound.
                        itemClickListener.onItemClick(itemView, position);
                    }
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

}
