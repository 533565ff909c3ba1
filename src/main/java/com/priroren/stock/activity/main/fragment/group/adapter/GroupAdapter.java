/*
 * Binds each group row of a draggable list, drawing the same row two ways depending on a flag. In
 * edit mode a row shows drag and visibility icons, an edit icon from the third row on, and a
 * dimmed name for system groups. Otherwise it shows the arrow and a state label for hidden groups.
 * Tapping the visibility icon flips the item's flag in place and rebinds that row, so the new
 * state lives in the bound data list.
 */
package com.priroren.stock.activity.main.fragment.group.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.optional.view.GroupManagerActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class GroupAdapter extends BaseItemDraggableAdapter<GroupItemBean, BaseViewHolder> {

    /**
     * Read on every bind; see setEditMode for when a change becomes visible.
     */
    private boolean isEditMode = false;

    public GroupAdapter(@Nullable List<GroupItemBean> data) {
        super(R.layout.group_manager_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupItemBean item) {
        TextView tvName = holder.getView(R.id.tvName);
        ImageView ivUnvisible = holder.getView(R.id.ivUnvisible);
        ImageView ivSystemGroup = holder.getView(R.id.ivSystemGroup);
        ImageView ivEdit = holder.getView(R.id.ivEdit);
        ImageView ivDrag = holder.getView(R.id.ivDrag);
        ImageView headerRightRrrow = holder.getView(R.id.headerRightRrrow);
        TextView tvState = holder.getView(R.id.tvState);

        if (isEditMode) {
            // The group named "全部" gets no visibility toggle in edit mode, so it cannot be hidden
            // from this row.
            if (TextUtils.equals(item.getName(), "全部")) {
                ivUnvisible.setVisibility(View.GONE);
            } else {
                ivUnvisible.setVisibility(View.VISIBLE);
            }
            // Visible items use one icon in both themes; hidden items pick a day or night icon.
            ivUnvisible.setImageResource(item.getIsVisible() ? R.drawable.visiable :
                    MyApplicationLike.isDayMode() ? R.drawable.unvisible : R.drawable.unvisible_night);
            // Rows at adapter positions 0 and 1 get no edit icon; position 2 and beyond do.
            if (holder.getAdapterPosition() > 1) {
                ivEdit.setVisibility(View.VISIBLE);
            } else {
                ivEdit.setVisibility(View.GONE);
            }
            ivDrag.setVisibility(View.VISIBLE);
            // System groups hide their marker with INVISIBLE rather than GONE, so the row keeps
            // its space, and get the same dimmed name color that normal mode uses.
            if (item.getIsSystemGroup()) {
                ivSystemGroup.setVisibility(View.INVISIBLE);
                tvName.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.color_d9D9D :
                        R.color.color_818181));
            } else {
                ivSystemGroup.setVisibility(View.VISIBLE);
                tvName.setTextColor(StockUtils.getColorById(R.color.color_343742));
            }
            headerRightRrrow.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            holder.c(R.id.tvName);
            holder.c(R.id.ivEdit);
            holder.c(R.id.ivSystemGroup);
        } else {
            headerRightRrrow.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
            ivDrag.setVisibility(View.GONE);
            ivUnvisible.setVisibility(View.GONE);
            ivSystemGroup.setVisibility(View.GONE);
            // The state label appears only for groups whose visible flag is false.
            tvState.setVisibility(item.getIsVisible() ? View.GONE : View.VISIBLE);
            tvName.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.color_d9D9D :
                    R.color.color_818181));
        }
        if (TextUtils.equals(item.getName(), "全部")) {
            tvState.setVisibility(View.GONE);
        }
        // Any name that begins with "全部", not only the exact name, hides the state label in both
        // modes.
        if (item.getName().startsWith("全部")) {
            tvState.setVisibility(View.GONE);
        }
        // For example a group named Tech with count 12 is shown as Tech(12).
        tvName.setText(String.format("%s(%s)", item.getName(), item.getCount()));
        // A new listener replaces the previous one on every bind. It sets the shared
        // GroupManagerActivity.isDragging flag and rebinds the row at its current adapter
        // position, so the icon shows the flipped flag.
        ivUnvisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupManagerActivity.isDragging = true;
                item.setIsVisible(!item.getIsVisible());
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Only stores the flag; rows already on screen keep their old look until they are rebound, for
     * example after a data-set change notification.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }
}
