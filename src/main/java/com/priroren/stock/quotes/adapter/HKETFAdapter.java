/*
 * Binds one ETF row per ListsBean: name, code, lever rate and reserved value, plus a price shown
 * without its leading sign but colored from the signed text. On every bind the StockTypeService
 * from ServiceLocator styles the delay tag and the market tag is set from a fixed code. The lever
 * rate's sign picks one of two color pairs.
 */
package com.priroren.stock.quotes.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.model.HKETFBean;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

/**
 * class decription:港股etf 的adapter
 */
public class HKETFAdapter extends BaseQuickAdapter<HKETFBean.ListsBean, BaseViewHolder> {

    /**
     * Looked up once, when the adapter instance is constructed.
     */
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.getService(StockTypeService.class);


    public HKETFAdapter(@Nullable List<HKETFBean.ListsBean> data) {
        super(R.layout.item_hk_etf_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HKETFBean.ListsBean item) {
        TextView tagView = helper.getView(R.id.delay_tag);
        stockTypeService.styleDelayTag(tagView);
        StockQuoteFormatter.setMarketTag("5", (TextView) helper.getView(R.id.tv_hkMarket));
        helper.setText(R.id.tv_ETFName, item.getStockname());
        helper.setText(R.id.tv_ETFID, item.getStockcode());
        helper.setText(R.id.tv_couplingCoefficient, item.getLeverrate());
        helper.setText(R.id.tv_defferentswitch, item.getReservedvalue());
        // getNowp must not be null, since startsWith is called on it. The sign is dropped only for
        // display: "+12.30" shows as "12.30", while the color lookup below still receives
        // "+12.30".
        boolean a = (item.getNowp().startsWith("+") || item.getNowp().startsWith("-"));
        if (a) {
            helper.setText(R.id.tv_newPrice, item.getNowp().substring(1, item.getNowp().length()));
        } else {
            helper.setText(R.id.tv_newPrice, item.getNowp());
        }
        helper.n(R.id.tv_newPrice, StockQuoteFormatter.getColorForText(item.getNowp()));
        helper.n(R.id.tv_defferentswitch, StockQuoteFormatter.getColorForText(item.getReservedvalue()));
        // getLeverrate must not be null. A rate containing a minus anywhere gets the blue pair;
        // any other value, empty included, gets the red pair. Each pair shares one RGB value, with
        // alpha cc in the color given to n and 26 in the one given to g.
        if (item.getLeverrate().contains("-")) {
            helper.n(R.id.tv_couplingCoefficient, Color.parseColor("#cc659bff"));
            helper.g(R.id.tv_couplingCoefficient, Color.parseColor("#26659bff"));
        } else {
            helper.n(R.id.tv_couplingCoefficient, Color.parseColor("#ccff4d4d"));
            helper.g(R.id.tv_couplingCoefficient, Color.parseColor("#26ff4d4d"));
        }
        // The flag is true only when getIsDelay returns exactly 1.
        helper.i(R.id.delay_tag, item.getIsDelay() == 1);
    }
}
