/*
 * Binds area entries into list rows, showing each name and its code with a "+" prefix, and marks
 * the rows whose code equals the selected code. The selected code comes from the constructor at
 * first, and selectPosition replaces it with the code of the item the caller picks.
 */
package com.priroren.stock.activity.pager.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.AreaCodeEntity;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeEntity, BaseViewHolder> {
    private String selectedCode;
    /**
     * -1 means no position is known yet; convert fills it with the first bound row whose code
     * matches selectedCode.
     */
    private int selectedPosition = -1;

    public AreaCodeAdapter(String code) {
        super(R.layout.item_area_code);
        this.selectedCode = code;
    }

    @Override
    protected void convert(BaseViewHolder v, AreaCodeEntity item) {
        String code = item.getCode();
        v.m(R.id.tv_name, item.getName());
        v.m(R.id.tv_code, "+" + code);
        if (TextUtils.isEmpty(code) || !code.equals(this.selectedCode)) {
            v.o(R.id.iv_selected, false);
        } else {
            v.o(R.id.iv_selected, true);
            if (this.selectedPosition == -1) {
                this.selectedPosition = v.getAdapterPosition();
            }
        }
    }

    /**
     * Does nothing when position equals the stored one; otherwise the old row (if any) and the new
     * row are redrawn, and selectedCode takes the new item's code.
     */
    public void selectPosition(int position) {
        int i = this.selectedPosition;
        if (i != position) {
            this.selectedPosition = position;
            if (i != -1) {
                notifyItemChanged(i);
            }
            notifyItemChanged(this.selectedPosition);
            this.selectedCode = getItem(this.selectedPosition).getCode();
        }
    }
}
