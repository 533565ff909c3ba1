/*
 * Binds recommended special news items into one shared recommend layout for both types 401 and
 * 402. Each case loads the cover image or sets the placeholder drawable, then writes a name, the
 * time and the title. It passes false to the separator id unless both the name and the time are
 * non-empty. The two cases differ only in where the name comes from: 401 reads getAuthor and 402
 * reads getUserName.
 */
package com.priroren.stock.dynamic.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.dynamic.bean.RecommendBean;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.List;

public class RecommendNewsAdapter extends BaseMultiItemQuickAdapter<RecommendBean.ItemsBean.SpecialNewsArrBean, BaseViewHolder> {

    RecommendNewsAdapter(@Nullable List<RecommendBean.ItemsBean.SpecialNewsArrBean> data) {
        super(data);
        addItemType(401, R.layout.dynamic_recommend_item_1_news);
        addItemType(402, R.layout.dynamic_recommend_item_1_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.ItemsBean.SpecialNewsArrBean item) {
        // A type other than 401 or 402 matches no case, and there is no default, so nothing is
        // bound.
        switch (item.getItemType()) {
            case 401:
                ImageView imageView = helper.getView(R.id.dynamicItemRecommendImg);
                // Only a null URL takes the placeholder branch here. Any non-null string,
                // including an empty one, is passed to the loader as the URL.
                if (item.getCoverImg() != null) {
                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                            .url(item.getCoverImg())
                            .imageView(imageView)
                            .placeholder(ImagePlaceholder.PLACEHOLDER)
                            .placeholderResId(R.drawable.icon_nodata_zixuan_nozixuan)
                            .build());
                } else {
                    imageView.setImageResource(R.drawable.icon_nodata_zixuan_nozixuan);
                }

                //设置作者名
                helper.m(R.id.dynamicItemRecommendAuthor, item.getAuthor());
                helper.m(R.id.dynamicItemRecommendTime, item.getTime());
                helper.m(R.id.dynamicItemRecommendTitle, item.getTitle());
                // For example, an author "A" with time "" gives false, and an author and a time
                // that are both non-empty give true.
                if (item.getAuthor() == null || item.getAuthor().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(R.id.dynamicItemSlideRecommendLine, false);
                } else {
                    helper.i(R.id.dynamicItemSlideRecommendLine, true);
                }
                break;


            // Same layout and ids as 401, but the name shown and checked comes from getUserName
            // instead of getAuthor.
            case 402: {


                ImageView userImageView = helper.getView(R.id.dynamicItemRecommendImg);
                if (item.getCoverImg() != null) {
                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                            .url(item.getCoverImg())
                            .imageView(userImageView)
                            .placeholder(ImagePlaceholder.PLACEHOLDER)
                            .placeholderResId(R.drawable.icon_nodata_zixuan_nozixuan)
                            .build());
                } else {
                    userImageView.setImageResource(R.drawable.icon_nodata_zixuan_nozixuan);
                }
                //设置作者名
                helper.m(R.id.dynamicItemRecommendAuthor, item.getUserName());
                helper.m(R.id.dynamicItemRecommendTime, item.getTime());
                helper.m(R.id.dynamicItemRecommendTitle, item.getTitle());
                // A null or empty user name hides nothing else; it only decides the false passed
                // to the separator id, together with the time.
                if (item.getUserName() == null || item.getUserName().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(R.id.dynamicItemSlideRecommendLine, false);
                } else {
                    helper.i(R.id.dynamicItemSlideRecommendLine, true);
                }
                break;
            }
        }
    }
}
