/*
 * Binds each row of the recommended topic list. The row image comes from the item's list
 * background URL, the title and description fill two text views, and the item's level status picks
 * an optional badge icon.
 */
package com.priroren.stock.activity.hottopic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.teldavan.library.data.model.BBSListData;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImageScaleType;

import java.util.List;

public class HotTopicAdapter extends BaseQuickAdapter<BBSListData.DataBean, BaseViewHolder> {

    public HotTopicAdapter(@Nullable List<BBSListData.DataBean> data) {
        super(R.layout.layout_hot_topic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BBSListData.DataBean item) {
        // Rows are recycled, so the empty-URL branch sets a fixed drawable to replace any image
        // left from the previous item.
        if (!TextUtils.isEmpty(item.getListBackground()))
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(x)
                    .url(item.getListBackground())
                    .scaleType(ImageScaleType.CENTERCROP)
                    .imageView(((ImageView) helper.getView(R.id.iv_topic)))
                    .build());
        else
            ((ImageView) helper.getView(R.id.iv_topic)).setImageResource(R.drawable.test);

        helper.m(R.id.tv_name, item.getTitle());
        helper.m(R.id.tv_summary, item.getDescribe());
        ImageView activity_icon = helper.getView(R.id.activity_icon);
        // Level status 4 shows the activity icon, 2 shows the hot topic icon, and any other value
        // hides the view. Every branch sets visibility, so a reused row never keeps an old badge.
        if (4 == item.getLevelStatus()) {
            activity_icon.setVisibility(View.VISIBLE);
            activity_icon.setImageResource(R.drawable.activity_icon);
        } else if (2 == item.getLevelStatus()) {
            activity_icon.setVisibility(View.VISIBLE);
            activity_icon.setImageResource(R.drawable.hot_topic_icon);
        } else {
            activity_icon.setVisibility(View.GONE);
        }
    }
}
