package com.priroren.stock.quotes;

import android.os.Bundle;
import android.view.View;

import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;

/**
 * 行情详情:分析
 */
public abstract class QuotesDetailsAnalyseFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    /**
     * Picks the analysis fragment for the market: Hong Kong index types, US stocks, and every
     * other market, which falls back to the HS fragment. All three receive the same three argument
     * keys.
     */
    public static BaseFragment newInstance(String stockCode, String innerCode, String marketCode) {

        Bundle args = new Bundle();
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", marketCode);

        if (StockMarketUtil.isHkIndexType(marketCode)) {
            HKQuotesDetailsAnalyseFragment hkQuotesDetailsAnalyseFragment = new HKQuotesDetailsAnalyseFragment();
            hkQuotesDetailsAnalyseFragment.setArguments(args);
            return hkQuotesDetailsAnalyseFragment;
        } else if (StockMarketUtil.isUsStockType(marketCode)) {
            UsQuotesDetailsAnalyseFragment2 usQuotesDetailsAnalyseFragment = new UsQuotesDetailsAnalyseFragment2();
            usQuotesDetailsAnalyseFragment.setArguments(args);
            return usQuotesDetailsAnalyseFragment;
        } else {
            HSQuotesDetailsAnalyseFragment2 hsQuotesDetailsAnalyseFragment = new HSQuotesDetailsAnalyseFragment2();
            hsQuotesDetailsAnalyseFragment.setArguments(args);
            return hsQuotesDetailsAnalyseFragment;
        }
    }


}
