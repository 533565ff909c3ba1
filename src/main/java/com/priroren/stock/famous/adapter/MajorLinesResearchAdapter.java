/*
 * Binds research news rows with a cover image, title, feed name, publish time and the first
 * related stock. The stock row is handed to StockTypeService.bindStockRow with the display name
 * and the up-down rate. The service is fetched once from ServiceLocator when the adapter is built
 * and is shared by all binds.
 */
package com.priroren.stock.famous.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.MajorLinesResearchData;
import com.priroren.stock.dynamic.view.FilletImageView;
import com.priroren.stock.tool.StockCommonUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class MajorLinesResearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);


    public MajorLinesResearchAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.item_market_column_discovery_hot_concept_news_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            MajorLinesResearchData.DataBean.NewsListBean newsListBean = (MajorLinesResearchData.DataBean.NewsListBean) item;
            helper.m(R.id.title, newsListBean.getTitle());
            final FilletImageView picView = helper.getView(R.id.picView);
            Glide.with(mContext)
                    .load(newsListBean.getCoverImg())
                    .into(picView);
            // The feed name is followed by two spaces and a middle dot, so "Daily" becomes "Daily
            // ·".
            helper.m(R.id.nameView, newsListBean.getNewsFeedName() + "  ·");
            helper.m(R.id.tv_time_0, newsListBean.getFormatPublicTime());
            // Only index 0 is used, even when more stocks are listed; an empty list gives
            // stockView1 false and skips the service call.
            if (!StockCommonUtils.isListEmpty(newsListBean.getStockList())) {
                helper.i(R.id.stockView1, true);

                //取第一条个股数据
                MajorLinesResearchData.DataBean.NewsListBean.StockListBean stockListBean = newsListBean.getStockList().get(0);
                final View stockRowView1 = helper.getView(R.id.stockView1);
                final TextView nameTextView1 = helper.getView(2131304210);
                final TextView percentView1 = helper.getView(2131304214);
                String stockName1 = stockListBean.getStockName();

                // Product type 2 shows getContractName in place of getStockName.
                if (2 == stockListBean.getProductType()) {
                    //期货
                    stockName1 = stockListBean.getContractName();
                }
                // bindStockRow takes the rows as a list, so this one row is wrapped in a new list
                // on every bind.
                List<View> stockViewList1 = new ArrayList<>();
                stockViewList1.add(stockRowView1);
                stockTypeService.bindStockRow(stockViewList1, nameTextView1, percentView1, null, stockName1, stockListBean.getUpDownRate(), null);
                helper.c(R.id.stockView1);

            } else {
                helper.i(R.id.stockView1, false);
            }

        }
    }
}
