/*
 * Binds a horizontal strip of columns that ends with a "查看全部" tile when an item reports
 * isLastPosition. Regular items load an avatar with Glide and set hot, live and not-followed
 * markers from the item's flags.
 */
package com.priroren.stock.famous.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.FamousTeacherViewpointData;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class FamousTeacherViewpointAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public FamousTeacherViewpointAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.teacher_hot_view_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            final FamousTeacherViewpointData.DataBean dataBean = (FamousTeacherViewpointData.DataBean) item;
            // All four markers get false before anything else, so the last tile and recycled
            // regular tiles both start from the same reset state.
            helper.i(R.id.liveTextView, false);
            helper.i(R.id.crossRoadView, false);
            helper.i(R.id.liveView, false);
            helper.i(2131296540, false);
            final ImageView circleImageView = helper.getView(R.id.circleImageView);
            // The last tile shows a fixed drawable and text, then returns early, so no avatar is
            // loaded and 2131296540 is not passed to c for it.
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
            // Room status 1 is the only value that passes true to both crossRoadView and liveView;
            // any other status keeps them false.
            if (1 == dataBean.getRoomStatus()) {
                //正在直播
                helper.i(R.id.crossRoadView, true);
                helper.i(R.id.liveView, true);
            }
            if (!dataBean.isIsFollow()) {
                //未关注
                helper.i(2131296540, true);
            }
            helper.m(R.id.columnsNameView, dataBean.getColumnName());
            helper.c(2131296540);
        }
    }


}
