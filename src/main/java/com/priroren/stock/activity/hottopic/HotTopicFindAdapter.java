/*
 * Binds hot-topic cards, each with a thumbnail, title, description and an optional "hot" badge.
 * The thumbnail URL is stored as the tag of the row view, so a recycled row reloads its image only
 * when the URL changes.
 */
package com.priroren.stock.activity.hottopic;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.HotTopicBean;

public class HotTopicFindAdapter extends BaseQuickAdapter<HotTopicBean, BaseViewHolder> {

    /**
     * Protected, so only this package or subclasses can create the adapter.
     */
    protected HotTopicFindAdapter() {
        super(R.layout.adapter_hottopic_find);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicBean item) {
        //绑定标识 防止重新加载
        View view = helper.a(R.id.item_rl);
        // Compares the new URL with the URL last loaded into this recycled row and skips the Glide
        // request when they match.
        if (!item.getThumbnail().equals(view.getTag())) {
            view.setTag(item.getThumbnail());
            //加载图片
            Glide.with(mContext).load(item.getThumbnail())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.a(R.id.adapter_ht_iv));
        }
        helper.a(R.id.adapter_ht_title, item.getTitle());
        helper.a(R.id.adapter_ht_content, item.getDescribe());
        ImageView hotIcon = helper.a(R.id.ht_adapter_hot_iv);
        // Only levelStatus 4 shows the badge; every other value hides it, so a recycled row never
        // keeps a badge from an earlier item.
        if (4 == item.getLevelStatus()) {
            hotIcon.setVisibility(View.VISIBLE);
            hotIcon.setImageResource(R.drawable.topic_lable_hot);
        } else {
            hotIcon.setVisibility(View.GONE);
        }
    }
}
