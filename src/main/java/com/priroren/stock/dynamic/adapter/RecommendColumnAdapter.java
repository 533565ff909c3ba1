/*
 * Binds column recommendation entries through BaseMultiItemQuickAdapter. Types 401 and 402 share
 * one layout, and convert fills its cover, source, time, title and dot the same way for both. The
 * only difference is the source text: 401 takes it from getAuthor and 402 from getUserName. Items
 * of other types fall to the default case and nothing is bound.
 */
package com.priroren.stock.dynamic.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.dynamic.bean.RecommendBean;

import java.util.List;

public class RecommendColumnAdapter extends BaseMultiItemQuickAdapter<RecommendBean.ItemsBean.SpecialNewsArrBean, BaseViewHolder> {

    /**
     * The constructor is package-private, so only code in this package can create the adapter.
     * Both type codes map to the same layout.
     */
    RecommendColumnAdapter(@Nullable List<RecommendBean.ItemsBean.SpecialNewsArrBean> data) {
        super(data);
        addItemType(401, R.layout.item_column_recommend);
        addItemType(402, R.layout.item_column_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.ItemsBean.SpecialNewsArrBean item) {
        int type = item.getItemType();
        switch (type) {
            case 401:
                ImageView iv1 = (ImageView) helper.a(R.id.iv_column);
                // A null cover is passed to Glide too, which cancels the recycled view's old
                // request and shows the placeholder.
                Glide.with(mContext).load(item.getCoverImg()).placeholder(R.drawable.img_default_news).into(iv1);
                helper.a(R.id.tv_source_column, item.getAuthor());
                helper.a(R.id.tv_time_column, item.getTime());
                helper.a(R.id.tv_title_column_item, item.getTitle());

                // The dot gets false when the author or the time is null or empty. The null tests
                // run first, so equals is never called on null.
                if (item.getAuthor() == null || item.getAuthor().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_dot_column, false);
                } else {
                    helper.a(R.id.tv_dot_column, true);
                }


                break;

            case 402:
                ImageView iv = (ImageView) helper.a(R.id.iv_column);
                Glide.with(mContext).load(item.getCoverImg()).placeholder(R.drawable.img_default_news).into(iv);
                helper.a(R.id.tv_source_column, item.getUserName());
                helper.a(R.id.tv_time_column, item.getTime());
                helper.a(R.id.tv_title_column_item, item.getTitle());
                // This is the same test as in 401, but on the user name, which is the field this
                // type puts in the source view.
                if (item.getUserName() == null || item.getUserName().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_dot_column, false);
                } else {
                    helper.a(R.id.tv_dot_column, true);
                }
                break;

            default:
                break;
        }
    }

}
