/*
 * Adapter for a sectioned list of entrusted orders. Types 999 and 1001 are headers that share one
 * title layout, and types 1000 and 1002 are current and finished orders, both backed by
 * EntrustStock. convert casts each item without checking its class, so every item's type must
 * match its class. Header clicks read the bean's expanded flag and pass the holder's current
 * adapter position to t or C. Order rows fill direction, status, prices, quantities and market tag
 * from the bean, and finished rows also a note.
 */
package com.priroren.stock.ui.adapter;

import com.priroren.stock.R;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.EntrustStockTitleBean;
import com.priroren.stock.data.manager.TradeDirectionUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class EntrustOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public EntrustOrderAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            addItemType(1000, R.layout.stock_current_entrust_item);
            addItemType(1002, R.layout.stock_finish_entrust_item);
            // 999 and 1001 map to the same layout and differ only in binding: 1001 also picks a
            // colour resource by day or night mode and uses its own click handler.
            addItemType(999, R.layout.account_stock_item_title_skin);
            addItemType(1001, R.layout.account_stock_item_title_skin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1001:
                final EntrustStockTitleBean duanDian = (EntrustStockTitleBean) item;
                helper.i(2131297994, true);
                helper.m(R.id.title1, "名称/价格");
                helper.m(R.id.title2, "委托量/价");
                helper.m(2131302283, "成交量/价");
                helper.m(R.id.title4, "方向/状态");

                helper.m(2131297994, duanDian.getTitle());
                helper.i(2131299096, duanDian.isExpanded());
                helper.j(2131299463, duanDian.isExpanded() ? 2131233616 : 2131233615);
                helper.l(2131297177, v -> onEntrustGroupClick(helper, duanDian, v));
                // The day or night colour resource is chosen from MyApplicationLike.isDayMode at
                // bind time, so a mode change shows only after the row is rebound.
                helper.h(2131299095, MyApplicationLike.isDayMode() ? R.color.function_finish_order_selector_color_bg : R.color.function_finish_order_selector_color_bg_night);
                break;
            case 1002:
                final EntrustStock duanDianHolding = (EntrustStock) item;
                helper.i(R.id.is_dlp_TV, duanDianHolding.getIsdlp());
                //买卖方向
                helper.n(2131296915, TradeDirectionUtil.getTrendColor(duanDianHolding.getBsType()));
                helper.m(2131296915, duanDianHolding.getBsName());

                helper.m(R.id.stateNameTV, duanDianHolding.getStatusName());

                helper.m(R.id.execPriceTV, duanDianHolding.getExecPrice());
                helper.m(R.id.filledTV, duanDianHolding.getFilled());
                helper.m(R.id.priceTV, duanDianHolding.getPrice());
                helper.m(R.id.quantityTV, duanDianHolding.getQuantity());
                // The shown last price is passed through stripSignOrDash, while its colour is
                // computed from the unstripped string.
                helper.m(R.id.lastPriceTV, StockQuoteFormatter.stripSignOrDash(duanDianHolding.getLastPrice()));
                helper.n(R.id.lastPriceTV, StockQuoteFormatter.getColorForText(duanDianHolding.getLastPrice()));

                helper.m(R.id.stockNameTV, duanDianHolding.getStockName());
                TextView tvNameLeft = helper.getView(R.id.tv_item_tjz_entrust_market);
                StockQuoteFormatter.setMarketTag(duanDianHolding.getStockMarket(), tvNameLeft);

                helper.m(R.id.noteTV, duanDianHolding.getNote());

                helper.c(2131297751);
                break;
            case 1000: {
                final EntrustStock bean = (EntrustStock) item;

                //买卖方向
                helper.n(2131296915, TradeDirectionUtil.getTrendColor(bean.getBsType()));
                helper.m(2131296915, bean.getBsName());

                helper.m(R.id.stateNameTV, bean.getStatusName());

                helper.i(R.id.is_dlp_TV, bean.getIsdlp());

                helper.m(R.id.execPriceTV, bean.getExecPrice());
                //成交
                helper.m(R.id.filledTV, bean.getFilled());
                //委托价
                helper.m(R.id.priceTV, bean.getPrice());
                //数量
                helper.m(R.id.quantityTV, bean.getQuantity());

                helper.m(R.id.lastPriceTV, StockQuoteFormatter.stripSignOrDash(bean.getLastPrice()));
                helper.n(R.id.lastPriceTV, StockQuoteFormatter.getColorForText(bean.getLastPrice()));

                helper.m(R.id.stockNameTV, bean.getStockName());
                TextView tvName = helper.getView(R.id.tv_item_tjz_entrust_market);
                StockQuoteFormatter.setMarketTag(bean.getStockMarket(), tvName);

                // isCanceling is compared with the string "1", so null or any other value takes
                // the else branch, and the two views always receive opposite flags.
                if ("1".equals(bean.getIsCanceling())) {
                    helper.i(R.id.refreshBtn, true);
                    helper.i(R.id.cancellationsTV, false);
                } else {
                    helper.i(R.id.refreshBtn, false);
                    helper.i(R.id.cancellationsTV, true);
                }

                helper.c(R.id.refreshBtn);
                helper.c(R.id.cancellationsTV);
                break;
            }
            case 999:
                final EntrustStockTitleBean growStockTitle = (EntrustStockTitleBean) item;
                helper.i(2131297994, true);
                helper.m(R.id.title1, "名称/价格");
                helper.m(R.id.title2, "委托量/价");
                helper.m(2131302283, "成交量/价");
                helper.m(R.id.title4, "方向/状态");

                helper.m(2131297994, growStockTitle.getTitle());
                helper.i(2131299096, growStockTitle.isExpanded());
                helper.j(2131299463, growStockTitle.isExpanded() ? 2131233616 : 2131233615);

                helper.l(2131297177, v -> onEntrustTitleClick(helper, growStockTitle, v));
                break;
            // Types not registered in the constructor bind nothing.
            default:
                break;
        }
    }

    /**
     * Reads the expanded flag at click time and uses the holder's position at that moment, which
     * can be RecyclerView.NO_POSITION if the row was removed.
     */
    private void onEntrustTitleClick(BaseViewHolder helper, EntrustStockTitleBean data, View v) {

        int position = helper.getAdapterPosition();
        if (data.isExpanded()) {
            helper.i(2131299096, true);
            t(position);
        } else {
            helper.i(2131299096, false);
            C(position);
        }
    }

    /**
     * Bound only for type 1001 headers and shares the logic of onEntrustTitleClick.
     */
    private void onEntrustGroupClick(BaseViewHolder helper, EntrustStockTitleBean data, View v) {
        int position = helper.getAdapterPosition();
        if (data.isExpanded()) {
            helper.i(2131299096, true);
            t(position);
        } else {
            helper.i(2131299096, false);
            C(position);
        }
    }
}
