/*
 * Binds historical review records to rows of one layout registered under item type 1000. Each item
 * is cast to RecordListBean. Its market is turned into a tag on a TextView, and the name, code,
 * IPO date and profit are handed to the holder with their view ids. The name's text size comes
 * from its length, with 16 as the passed base, and a color is parsed from the profit string. Any
 * exception, including a failed cast, is printed, and the row keeps whatever was bound before the
 * failure.
 */
package com.priroren.stock.ipo.newstock.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.bean.HistoricalReviewData;

import java.util.List;

/**
 * 内容: 历史复盘
 */
public class HistoricalReviewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public HistoricalReviewAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only type 1000 has a layout, so items must report that type to be inflated.
        addItemType(1000, R.layout.adapter_historical_review_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Items of other types pass through convert without any binding.
        if (item.getItemType() == 1000) {
            try {
                HistoricalReviewData.DataBean.RecordListBean bean = (HistoricalReviewData.DataBean.RecordListBean) item;
                TextView labelTextView = helper.getView(R.id.stock_market_type);
                // String.valueOf turns the detail market, whatever its type, into text before the
                // tag lookup.
                StockQuoteFormatter.setMarketTag(String.valueOf(bean.getDetailMarket()), labelTextView);
                helper.m(R.id.stock_name, bean.getStockName())
                        .m(R.id.stock_code, bean.getSymbol())
                        .m(R.id.historical_review_stock_code_date, bean.getIpoDate())
                        .m(R.id.historical_review_stock_out_income, bean.getProfit())
                ;
                ((TextView) helper.getView(R.id.stock_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP,StockQuoteFormatter.getTextSizeByLength(bean.getStockName(), 16));

                helper.n(R.id.historical_review_stock_out_income, StockQuoteFormatter.getParsedColor(bean.getProfit()));
            } catch (Exception e) {
                // The exception is swallowed so that one bad record cannot stop the list from
                // scrolling.
                e.printStackTrace();
            }
        }
    }

}
