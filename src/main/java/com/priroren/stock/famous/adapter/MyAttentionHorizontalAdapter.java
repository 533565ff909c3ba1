/*
 * Binds the horizontal list of followed columns, with a final "查看全部" tile when an item reports
 * isLastPosition. Regular tiles get an avatar loaded by Glide, plus hot, live and not-followed
 * markers driven by the item's flags.
 */
package com.priroren.stock.famous.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.MyAttentionHorizontalData;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class MyAttentionHorizontalAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public MyAttentionHorizontalAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.item_discovery_my_attention_horizontal_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            final MyAttentionHorizontalData.DataBean dataBean = (MyAttentionHorizontalData.DataBean) item;
            // Every marker is reset to false here, before the last-position check, so the final
            // tile keeps false for all four even if its holder last served a regular tile.
            helper.i(R.id.liveTextView, false);
            helper.i(R.id.crossRoadView, false);
            helper.i(R.id.liveView, false);
            helper.i(2131296540, false);
            final CircleImageView circleImageView = helper.getView(R.id.circleImageView);
            // The early return skips the Glide load and the call to c for 2131296540.
            if (dataBean.isLastPosition()) {
                circleImageView.setImageResource(R.drawable.hyhk_check);
                helper.m(R.id.columnsNameView, "查看全部");
                return;
            }
            Glide.with(mContext)
                    .applyDefaultRequestOptions(RequestOptions.placeholderOf(2131231265).error(2131231265))
                    .load(StockUtils.nonNullString(dataBean.getImgUrl()))
                    .into(circleImageView);

            if (dataBean.isIsHot()) {
                //火热
                helper.i(R.id.liveTextView, true);
            }
            if (1 == dataBean.getRoomStatus()) {
                //正在直播
                helper.i(R.id.crossRoadView, true);
                helper.i(R.id.liveView, true);
            }
            // 2131296540 gets true only for items that are not followed; followed items keep the
            // false from the reset.
            if (!dataBean.isIsFollow()) {
                //未关注
                helper.i(2131296540, true);
            }
            helper.m(R.id.columnsNameView, dataBean.getColumnName());
            helper.c(2131296540);
        }
    }
}
