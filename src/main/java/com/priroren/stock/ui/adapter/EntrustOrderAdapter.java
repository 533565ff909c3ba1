package com.priroren.stock.ui.adapter;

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

/**
 * Multi-type adapter for entrust orders: 999 and 1001 are section titles sharing one layout, and
 * 1000 and 1002 are order rows.
 */
public class EntrustOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public EntrustOrderAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            addItemType(1000, 2131494758);
            addItemType(1002, 2131494771);
            addItemType(999, 2131492920);
            addItemType(1001, 2131492920);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1001:
                // The cast is unguarded, so an item whose type is 1001 must be an
                // EntrustStockTitleBean or this throws ClassCastException.
                final EntrustStockTitleBean duanDian = (EntrustStockTitleBean) item;
                helper.i(2131297994, true);
                helper.m(2131302272, "名称/价格");
                helper.m(2131302278, "委托量/价");
                helper.m(2131302283, "成交量/价");
                helper.m(2131302290, "方向/状态");

                helper.m(2131297994, duanDian.getTitle());
                helper.i(2131299096, duanDian.isExpanded());
                helper.j(2131299463, duanDian.isExpanded() ? 2131233616 : 2131233615);
                helper.l(2131297177, v -> onEntrustGroupClick(helper, duanDian, v));
                // Only this title type switches its background between day and night mode.
                helper.h(2131299095, MyApplicationLike.isDayMode() ? 2131100118 : 2131100119);
                break;
            case 1002:
                // Type 1002 rows show a note and one action button; type 1000 rows show cancel
                // controls instead.
                final EntrustStock duanDianHolding = (EntrustStock) item;
                helper.i(2131299022, duanDianHolding.getIsdlp());
                //买卖方向
                helper.n(2131296915, TradeDirectionUtil.getTrendColor(duanDianHolding.getBsType()));
                helper.m(2131296915, duanDianHolding.getBsName());

                helper.m(2131301739, duanDianHolding.getStatusName());

                helper.m(2131298062, duanDianHolding.getExecPrice());
                helper.m(2131298135, duanDianHolding.getFilled());
                helper.m(2131300781, duanDianHolding.getPrice());
                helper.m(2131300899, duanDianHolding.getQuantity());
                helper.m(2131299631, StockQuoteFormatter.stripSignOrDash(duanDianHolding.getLastPrice()));
                helper.n(2131299631, StockQuoteFormatter.getColorForText(duanDianHolding.getLastPrice()));

                helper.m(2131301792, duanDianHolding.getStockName());
                TextView tvNameLeft = helper.getView(2131303797);
                StockQuoteFormatter.setMarketTag(duanDianHolding.getStockMarket(), tvNameLeft);

                helper.m(2131300390, duanDianHolding.getNote());

                helper.c(2131297751);
                break;
            case 1000: {
                final EntrustStock bean = (EntrustStock) item;

                //买卖方向
                helper.n(2131296915, TradeDirectionUtil.getTrendColor(bean.getBsType()));
                helper.m(2131296915, bean.getBsName());

                helper.m(2131301739, bean.getStatusName());

                helper.i(2131299022, bean.getIsdlp());

                helper.m(2131298062, bean.getExecPrice());
                //成交
                helper.m(2131298135, bean.getFilled());
                //委托价
                helper.m(2131300781, bean.getPrice());
                //数量
                helper.m(2131300899, bean.getQuantity());

                helper.m(2131299631, StockQuoteFormatter.stripSignOrDash(bean.getLastPrice()));
                helper.n(2131299631, StockQuoteFormatter.getColorForText(bean.getLastPrice()));

                helper.m(2131301792, bean.getStockName());
                TextView tvName = helper.getView(2131303797);
                StockQuoteFormatter.setMarketTag(bean.getStockMarket(), tvName);

                // "1" means the order is being cancelled, so the canceling indicator replaces the
                // cancel button. Both are set every time because rows are recycled.
                if ("1".equals(bean.getIsCanceling())) {
                    helper.i(2131301083, true);
                    helper.i(2131297109, false);
                } else {
                    helper.i(2131301083, false);
                    helper.i(2131297109, true);
                }

                helper.c(2131301083);
                helper.c(2131297109);
                break;
            }
            case 999:
                final EntrustStockTitleBean growStockTitle = (EntrustStockTitleBean) item;
                helper.i(2131297994, true);
                helper.m(2131302272, "名称/价格");
                helper.m(2131302278, "委托量/价");
                helper.m(2131302283, "成交量/价");
                helper.m(2131302290, "方向/状态");

                helper.m(2131297994, growStockTitle.getTitle());
                helper.i(2131299096, growStockTitle.isExpanded());
                helper.j(2131299463, growStockTitle.isExpanded() ? 2131233616 : 2131233615);

                helper.l(2131297177, v -> onEntrustTitleClick(helper, growStockTitle, v));
                break;
            default:
                break;
        }
    }

    /**
     * Both title handlers are identical; each collapses the section if it was expanded and expands
     * it if not, using the position before the click.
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
