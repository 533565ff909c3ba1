/*
 * Fills each HKUSNoAccountData item into the open_account_first_item layout: Glide loads the
 * item's image URL into itemImg centre-cropped, the title and memo go to the title and info views,
 * and the compact flag sets the card's bottom padding.
 */
package com.priroren.stock.fragment.trade.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.HKUSNoAccountData;
import com.priroren.stock.tool.DeviceUtils;

public class OpenInfoListTxtAdapter extends BaseQuickAdapter<HKUSNoAccountData.ItemlistBean, BaseViewHolder> {

    private boolean compact;

    public OpenInfoListTxtAdapter() {
        super(R.layout.open_account_first_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HKUSNoAccountData.ItemlistBean item) {
        ImageView itemImg = helper.a(R.id.itemImg);
        Glide.with(itemImg.getContext()).load(item.getImgurl()).centerCrop().into(itemImg);
        helper.a(R.id.title, item.getTitle());
        helper.a(R.id.info, item.getMemo());
        ConstraintLayout allView=helper.a(R.id.allView);
        // Bottom padding is 13 dp when compact and 26 dp otherwise, converted to pixels; the other
        // three sides are set to zero.
        allView.setPadding(0,0,0, DeviceUtils.dp2px(allView.getContext(),compact?13:26));
    }

    /**
     * Applies only to rows bound after the call, since nothing here refreshes rows already shown.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }
}
