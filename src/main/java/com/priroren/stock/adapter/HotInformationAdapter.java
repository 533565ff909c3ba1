/*
 * Binds hot-information articles into item_hot_information rows. For each article it picks one of
 * two title colors from the comma-separated read ids stored under HOT_INFORMATION_READ, then sets
 * the title and add time. The icon loads through ImageLoader2 with center-crop, a round shape and
 * full disk caching. The read list is fetched from preferences on every bind, so an id added there
 * takes effect the next time the row is bound.
 */
package com.priroren.stock.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.discovery.bean.HotDetailBean;
import com.bramevan.library.widget.glide.DiskCacheStrategyType;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImageScaleType;
import com.bramevan.library.widget.glide.ImageShapeType;

public class HotInformationAdapter extends BaseQuickAdapter<HotDetailBean.DataBean.ArticleListBean, BaseViewHolder> {
    public HotInformationAdapter() {
        super(R.layout.item_hot_information, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotDetailBean.DataBean.ArticleListBean articleListBean) {
        // Only the row at layout position 0 passes true for view_line; every other row passes
        // false, so a recycled holder does not carry the first row's value.
        if (holder.getLayoutPosition() == 0) {
            holder.i(R.id.view_line, true);
        } else {
            holder.i(R.id.view_line, false);
        }
        int noReadColor = mContext.getResources().getColor(R.color.hexin_lobby_text_color_99);
        int alreadyReadColor = mContext.getResources().getColor(R.color.hexin_lobby_text_color_66);
        // Read state matches whole ids between the commas of one stored string, so an id that
        // appears inside a longer stored id does not count as read.
        String hotInformationRead = PreferenceStore.getStringValueOrEmpty(mContext, "HOT_INFORMATION_READ");
        // Because of the leading comma, every stored id needs a comma after it to match. With the
        // stored value "12,34," id 34 gives ",12,34,", which contains ",34,"; with "12,34" it does
        // not.
        if (("," + hotInformationRead).contains("," + articleListBean.getArticleId() + ",") ) {
            //已读
            holder.n(R.id.tv_title, alreadyReadColor);

        } else {
            //未读
            holder.n(R.id.tv_title, noReadColor);
        }
        holder.m(R.id.tv_title, articleListBean.getTitle());
        holder.m(R.id.tv_content, articleListBean.getAddTime());
        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                .context(mContext)
                .url(articleListBean.getIcon())
                .imageView((ImageView)
                holder.getView(R.id.iv_icon))
                .scaleType(ImageScaleType.CENTERCROP)
                .diskCacheStrategy(DiskCacheStrategyType.ALL)
                .shapeType(ImageShapeType.Round)
                .build());
    }


}
