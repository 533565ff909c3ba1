/*
 * Shows AssetBottomData entries as fixed-width cells with a title and a value, and reports taps to
 * an ItemClickListener. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off
 * to createItemHolder and bindItem. setData swaps the list and redraws every row. An entry's
 * jumptype decides both the title arrow and the flag passed on a tap.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.util.DimenUtils;
import com.priroren.stock.data.entity.AssetBottomData;
import com.priroren.stock.tool.DeviceUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

public class AssetAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference, not copied; it stays null until a non-null list arrives, and getItemCount
     * then reports 0.
     */
    List<AssetBottomData> assetList;
    Context context;//上下文

    public AssetAdapter(List<AssetBottomData> assetList, Context context){
        if (assetList != null) {
            this.assetList = assetList;
        }

        if (context != null) {
            this.context = context;
        }
    }


    /**
     * A null argument keeps the current list but still redraws all rows.
     */
    public void setData(List<AssetBottomData> assetList) {
        if (assetList != null) {
            this.assetList = assetList;
        }
        notifyDataSetChanged();
    }


    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_trade_position_detail_item,parent ,false);

        try {
            // Three cells share the screen width less 27dp, using integer division: if dpToPx(27)
            // returned 81 on a 1080-pixel screen, each cell would be (1080 - 81) / 3 = 333 pixels.
            // Any exception is printed and the cell keeps its inflated width.
            view.getLayoutParams().width = (DeviceUtils.getScreenWidth(parent.getContext()) - DimenUtils.dpToPx(27)) / 3;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return new BaseViewHolder(view);
    }


    public void bindItem(BaseViewHolder holder, int position) {
        if (assetList.get(position) == null) {
            return;
        }
        final AssetBottomData item = assetList.get(position);

        String title = item.getTitle();
        // Only jumptype "0" or "-1" leaves the title plain; any other value, null included, turns
        // "Cash" into "Cash >".
        if (!"0".equals(item.getJumptype()) && !"-1".equals(item.getJumptype())) {
            title = title + " >";
        }
        holder.setText(R.id.title, title);

        holder.setText(R.id.value, item.getValue());
        holder.setOnClickListener(R.id.contentLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The flag is true exactly when the title was drawn without the arrow.
                    clickListener.onItemClick(item.getJumptype(), "0".equals(item.getJumptype()) || "-1".equals(item.getJumptype()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return assetList == null ? 0 : assetList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemHolder(parent,viewType);
    }

    public ItemClickListener clickListener;

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener{
        void onItemClick(String jumptype, boolean isNoRefer);
    }
}
