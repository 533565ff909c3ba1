/*
 * Binds daily selection news rows: the feed icon and name, publish time, title, summary and up to
 * two related stocks. The publisher name colour depends on the market type of the item's market
 * code. The layout's own colours are kept in defaultPublishNameColors so that untinted rows can be
 * restored. Each stock row is filled by StockTypeService.bindStockRow, which gets the row view,
 * its name and percent text views, the display name and the up-down rate. Only the first two
 * entries of the stock list are ever shown.
 */
package com.priroren.stock.famous.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.DailySelectionData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StockCommonUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class DailySelectionNewsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Looked up from ServiceLocator once, when the adapter is constructed, and shared by every
     * bind.
     */
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);

    /**
     * Layout colours of the publisher name, taken from the first holder bound before any tint.
     */
    private ColorStateList defaultPublishNameColors;

    public DailySelectionNewsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.item_market_column_stock_news_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            final DailySelectionData.DataBean.NewsListBean newsListBean = (DailySelectionData.DataBean.NewsListBean) item;
            final ImageView publishIconView = helper.getView(R.id.publishIconView);
            Glide.with(mContext)
                    .load(newsListBean.getIconUrl())
                    .into(publishIconView);
            helper.m(R.id.publishNameView, newsListBean.getNewsFeedName());
            final TextView publishNameView = helper.getView(R.id.publishNameView);
            // Captured once per adapter instance and never reset, so later binds reuse it whatever
            // colour the current holder carries.
            if (defaultPublishNameColors == null) {
                defaultPublishNameColors = publishNameView.getTextColors();
            }
            // Market type 1 and 2 tint the publisher name; any other type gets the layout's
            // default colour back.
            if (1 == StockMarketUtil.getMarketType(newsListBean.getMarketCode())) {
                helper.n(R.id.publishNameView, Color.parseColor("#9B7FE3"));
            } else if (2 == StockMarketUtil.getMarketType(newsListBean.getMarketCode())) {
                helper.n(R.id.publishNameView, Color.parseColor("#4C8BFF"));
            } else {
                publishNameView.setTextColor(defaultPublishNameColors);
            }
            helper.m(2131302237, newsListBean.getFormatPublicTime());
            helper.m(R.id.titleView, newsListBean.getTitle());
            helper.m(R.id.contentView, newsListBean.getSummary());
            // The first stock is read only after isListEmpty rules out an empty list; otherwise
            // stockView1 gets false and get(0) is never reached. Product type 2 shows the contract
            // name in place of the stock name.
            if (!StockCommonUtils.isListEmpty(newsListBean.getStockList())) {
                helper.i(R.id.stockView1, true);
                final DailySelectionData.DataBean.NewsListBean.StockListBean stockListBean = newsListBean.getStockList().get(0);
                final View stockRowView1 = helper.getView(R.id.stockView1);
                final TextView nameTextView1 = helper.getView(2131304210);
                final TextView percentView1 = helper.getView(2131304214);
                String stockName1 = stockListBean.getStockName();
                if (2 == stockListBean.getProductType()) {
                    //期货
                    stockName1 = stockListBean.getContractName();
                }
                // bindStockRow takes the rows as a list, so this single row is wrapped in a new
                // list on every bind.
                List<View> stockViewList1 = new ArrayList<>();
                stockViewList1.add(stockRowView1);
                stockTypeService.bindStockRow(stockViewList1, nameTextView1, percentView1, null, stockName1, stockListBean.getUpDownRate(), null);
                helper.c(R.id.stockView1);
            } else {
                helper.i(R.id.stockView1, false);
            }

            // The second row needs at least two stocks. With one stock, only stockView1 is filled
            // and stockView2 gets false; with three or more, entries past index 1 are not shown.
            if (!StockCommonUtils.isListEmpty(newsListBean.getStockList())
                    && newsListBean.getStockList().size() > 1) {
                helper.i(R.id.stockView2, true);
                final DailySelectionData.DataBean.NewsListBean.StockListBean stockListBean = newsListBean.getStockList().get(1);
                // The local names repeat those of the first block but refer to stockView2 and its
                // own name and percent views.
                final View stockRowView1 = helper.getView(R.id.stockView2);
                final TextView nameTextView1 = helper.getView(R.id.stockTextView2);
                final TextView percentView1 = helper.getView(R.id.stockPercentView2);
                String stockName1 = stockListBean.getStockName();
                if (2 == stockListBean.getProductType()) {
                    //期货
                    stockName1 = stockListBean.getContractName();
                }
                List<View> stockViewList1 = new ArrayList<>();
                stockViewList1.add(stockRowView1);
                stockTypeService.bindStockRow(stockViewList1, nameTextView1, percentView1, null, stockName1, stockListBean.getUpDownRate(), null);
                helper.c(R.id.stockView2);
            } else {
                helper.i(R.id.stockView2, false);
            }
        }
    }

}
