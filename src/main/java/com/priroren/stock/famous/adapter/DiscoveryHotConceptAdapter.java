/*
 * Binds hot concept news rows with a cover image, title, feed name, publish time and at most one
 * related stock. The stock chip is filled directly through the holder with the stock name, the
 * up-down rate text, and a background and text colour picked from that text. Each colour branch
 * writes the same three colours, so a recycled chip never keeps a previous row's colour.
 */
package com.priroren.stock.famous.adapter;

import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.DiscoveryHotConceptData;
import com.priroren.stock.dynamic.view.FilletImageView;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.List;

public class DiscoveryHotConceptAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public DiscoveryHotConceptAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.item_discovery_hot_concept_news_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            DiscoveryHotConceptData.DataBean.NewsListBean newsListBean = (DiscoveryHotConceptData.DataBean.NewsListBean) item;
            helper.m(R.id.title, newsListBean.getTitle());
            final FilletImageView picView = helper.getView(R.id.picView);
            Glide.with(mContext)
                    .load(newsListBean.getCoverImg())
                    .into(picView);
            // Two spaces and a middle dot follow the feed name, so a name "Daily" becomes "Daily
            // ·".
            helper.m(R.id.nameView, newsListBean.getNewsFeedName() + "  ·");
            helper.m(R.id.tv_time_0, newsListBean.getFormatPublicTime());
            if (!StockCommonUtils.isListEmpty(newsListBean.getStockList())) {
                helper.i(R.id.stockView1, true);
                //取第一条个股数据
                DiscoveryHotConceptData.DataBean.NewsListBean.StockListBean stockListBean = newsListBean.getStockList().get(0);
                // Only index 0 of the stock list is used. The flag passed for 2131304214 is the
                // negation of StockCommonUtils.isEmpty(percent), so it follows whether there is
                // any rate text.
                String percent = stockListBean.getUpDownRate();
                helper.i(2131304214, !StockCommonUtils.isEmpty(percent));
                String stockName = stockListBean.getStockName();
                // For product type 2, the contract name is shown instead of the stock name.
                if (2 == stockListBean.getProductType()) {
                    //期货
                    stockName = stockListBean.getContractName();
                }
                helper.m(2131304210, stockName);
                // A rate containing both signs takes the red branch, because "+" is tested first.
                // Each background value is its text colour with an alpha byte of 0x14 in front, in
                // the #AARRGGBB form that Color.parseColor accepts.
                helper.m(2131304214, percent);
                // The colour comes from the sign characters in the text: "+" is red, "-" is green,
                // and anything else, such as "0.00%", is grey. A null rate is shown in grey.
                if (percent != null && percent.contains("+")) {
                    //红色
                    helper.g(R.id.stockView1, Color.parseColor("#14FF4D4D"));
                    helper.n(2131304210, Color.parseColor("#FF4D4D"));
                    helper.n(2131304214, Color.parseColor("#FF4D4D"));
                } else if (percent != null && percent.contains("-")) {
                    //绿色
                    helper.g(R.id.stockView1, Color.parseColor("#1432BE7F"));
                    helper.n(2131304210, Color.parseColor("#32BE7F"));
                    helper.n(2131304214, Color.parseColor("#32BE7F"));
                } else {
                    //灰色
                    helper.g(R.id.stockView1, Color.parseColor("#14919CAD"));
                    helper.n(2131304210, Color.parseColor("#919CAD"));
                    helper.n(2131304214, Color.parseColor("#919CAD"));
                }

                helper.c(R.id.stockView1);
            } else {
                // With no stocks, the chip gets false and none of its colours are touched.
                helper.i(R.id.stockView1, false);
            }

        }
    }

}
