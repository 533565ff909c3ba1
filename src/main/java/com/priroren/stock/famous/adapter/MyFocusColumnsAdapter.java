/*
 * Binds the followed-columns list with two item types: type 1000 section headers showing a
 * MultiHeaderEntity title, and type 1001 rows with one column each. Rows load the avatar with
 * Glide, set hot and live markers, show the column name and article count, and style the follow
 * button from isIsFollow. convert switches on getItemType, so each item's type must match its
 * entity class.
 */
package com.priroren.stock.famous.adapter;

import android.graphics.Color;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.MyFocusColumnsData;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class MyFocusColumnsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public MyFocusColumnsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.item_my_focus_columns_head_layout);
        addItemType(1001, R.layout.item_discovery_my_attention_vertical_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1000:
                final MultiHeaderEntity multiHeaderEntity = (MultiHeaderEntity) item;
                helper.m(R.id.title, multiHeaderEntity.getTitle());
                break;
            case 1001:
                // Items of type 1001 must be MyFocusColumnsData ListBean objects; anything else
                // fails this cast with ClassCastException.
                final MyFocusColumnsData.DataBean.ListBean listBean = (MyFocusColumnsData.DataBean.ListBean) item;
                final CircleImageView circleImageView = helper.getView(R.id.circleImageView);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(RequestOptions.placeholderOf(2131231265).error(2131231265))
                        .load(StockUtils.nonNullString(listBean.getImgUrl()))
                        .into(circleImageView);
                // The three markers get false before the checks, which only pass true, so recycled
                // rows do not keep an earlier row's hot or live state.
                helper.i(R.id.liveTextView, false);
                helper.i(R.id.liveView, false);
                helper.i(R.id.crossRoadView, false);
                if (listBean.isIsHot()) {
                    helper.i(R.id.liveTextView, true);
                }
                // crossRoadView is hidden above with the other badges and shown here only for
                // live rooms.
                if (1 == listBean.getRoomStatus()) {
                    //正在直播
                    helper.i(R.id.crossRoadView, true);
                    helper.i(R.id.liveView, true);
                }
                helper.m(R.id.columnsNameView, listBean.getColumnName());
                // The news count fills %d, so 7 becomes "7篇文章".
                helper.m(R.id.articleTotalView,
                        String.format("%d篇文章", listBean.getNewsCount()));
                SuperButton viewById = helper.getView(R.id.attentionButton);
                // Followed rows get "已关注" in #4c8bff on hycf_action_tag_bg; other rows get "+ 关注"
                // in #ffffff on personal_black_btn_bg. All three properties are set in both cases.
                viewById.setText(listBean.isIsFollow() ? "已关注" : "+ 关注");
                viewById.setTextColor(Color.parseColor(listBean.isIsFollow() ? "#4c8bff" : "#ffffff"));
                viewById.setBackgroundResource(listBean.isIsFollow() ? R.drawable.hycf_action_tag_bg : R.drawable.personal_black_btn_bg);
                helper.c(R.id.attentionButton);
                break;
        }
    }
}
