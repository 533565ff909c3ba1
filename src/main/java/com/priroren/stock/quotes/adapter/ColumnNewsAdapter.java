package com.priroren.stock.quotes.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.MarketDayTradeTopData;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

public class ColumnNewsAdapter extends BaseQuickAdapter<MarketDayTradeTopData.DataBean.ColumnNewsListBean, BaseViewHolder> {

    public ColumnNewsAdapter() {
        super(R.layout.item_column_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDayTradeTopData.DataBean.ColumnNewsListBean item) {
        ImageView image = helper.getView(R.id.image);
        if (item.getCoverImg() != null) {
            // The placeholder is the same drawable in day and night mode. With a null cover, no
            // load is started and the view is reset to the default image.
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext).url(item.getCoverImg()).imageView(image).placeholder(ImagePlaceholder.ERRORHOLER).placeholderResId(MyApplicationLike.isDayMode() ? R.drawable.skin_default_image : R.drawable.skin_default_image).build());
        } else {
            image.setImageResource(R.drawable.skin_default_image);
        }
        helper.setText(R.id.desc, item.getTitle());
    }
}
