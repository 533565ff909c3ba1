/*
 * Renders a list of two row kinds: header titles (type 115) and content rows (type 107) built from
 * TradeDlpDataBean. Content rows show the market, leverage, name, code, margin amount, prices,
 * stop profit and stop loss with their order types, the change, a dead price with an explanatory
 * dialog, and a countdown to the nearest close. hideAmounts replaces figures with "****" and
 * colors with the neutral color. The whole content binding runs inside one try block.
 */
package com.priroren.stock.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.CommonDialog;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

public class TradeDlpAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used only for the neutral color while amounts are hidden.
     */
    private PercentColorHelper tradeService = (PercentColorHelper) ServiceLocator.getService(PercentColorHelper.class);

    private boolean hideAmounts = false;

    public TradeDlpAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            // The item types 107 and 115 must match the getItemType values of the data. Any other
            // type is skipped in convert.
            addItemType(107, R.layout.item_dlp_index);
            addItemType(115, R.layout.item_dlp_top_title_index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHideAmounts(boolean hide) {
        this.hideAmounts = hide;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 115:
                // Header items must be MultiHeaderEntity instances, or this cast throws.
                MultiHeaderEntity headerItem = (MultiHeaderEntity) item;
                helper.m(R.id.dlpTopTitle, headerItem.getTitle());
                break;
            case 107:
                TradeDlpDataBean dlpContentItem = (TradeDlpDataBean) item;
                // Covers the whole content row. The countdown below strips minus signs from
                // nearestCloseSeconds, so -90 starts at 90. A non-numeric value throws there and
                // skips the remaining fields.
                try {

                    //市场类型
                    TextView market = (TextView) helper.getView(R.id.marketType);
                    // The market text is set, and the same value is then passed to setMarketTag.
                    market.setText(dlpContentItem.getMarket());
                    ChartDrawUtil.setMarketTag(dlpContentItem.getMarket(), market);
                    // The view with id 2131300066 is visible only when isshort is "1", and gone
                    // for any other value, including null.
                    if (!"1".equals(dlpContentItem.getIsshort())) {
                        ((TextView) helper.getView(2131300066)).setVisibility(View.GONE);
                    } else {
                        ((TextView) helper.getView(2131300066)).setVisibility(View.VISIBLE);
                    }
                    //杠杠率
                    helper.m(R.id.LeverageTxt, dlpContentItem.getLeverage());

                    // A result of 0 from getTextSizeByLength falls back to 16.
                    if (ChartDrawUtil.getTextSizeByLength(dlpContentItem.getStockName(), 16) == 0) {
                        ((TextView) helper.getView(R.id.stock_name_tv)).setTextSize(16);
                    } else {
                        ((TextView) helper.getView(R.id.stock_name_tv)).setTextSize(ChartDrawUtil.getTextSizeByLength(dlpContentItem.getStockName(), 16));
                    }
                    //股票名称
                    helper.m(R.id.stock_name_tv, ChartDrawUtil.dashIfEmpty(dlpContentItem.getStockName()));

                    //股票代码
                    helper.m(R.id.code_tv, ChartDrawUtil.dashIfEmpty(dlpContentItem.getStockCode()));

                    //金额
                    helper.m(R.id.money_tv, hideAmounts ? "****" : dlpContentItem.getSureMoney());

                    //行情实时价格
                    helper.n(R.id.lastprice_tv, hideAmounts ? tradeService.getNeutralColor() : ChartDrawUtil.getColorForText(dlpContentItem.getLastPrice()));
                    // When shown, the sign is stripped, or a dash is used, and the color is chosen
                    // from the raw value.
                    helper.m(R.id.lastprice_tv, hideAmounts ? "****" : ChartDrawUtil.stripSignOrDash(dlpContentItem.getLastPrice()));

                    //成本
                    helper.m(R.id.cost_tv, hideAmounts ? "****" : ChartDrawUtil.dashIfEmpty(dlpContentItem.getCost()));

                    //止盈
                    helper.m(2131301874, hideAmounts ? "****" : StopProfitLossHelper.emptyToNoStop(dlpContentItem.getEarnprice()));

                    //止损
                    helper.m(2131300743, hideAmounts ? "****" : ChartDrawUtil.dashIfEmpty(dlpContentItem.getLossprice()));

                    //只有在存在止盈的时候才显示止盈单的类型 --限价单 市价单
                    if (StockCommonUtils.isEmpty(dlpContentItem.getEarnprice())) {
                        // With no earn price, the type label is blank. Otherwise, EarnCloseOrdType
                        // "1" shows "(市价)" (market) and any other value shows "(限价)" (limit),
                        // unless hidden. The earn price itself goes through emptyToNoStop, and the
                        // loss price through dashIfEmpty.
                        helper.m(R.id.earn_type_tv, "");
                    } else {
                        //止盈单的类型 --限价单 市价单
                        helper.m(R.id.earn_type_tv, hideAmounts ? "" : "(" + ("1".equals(dlpContentItem.getEarnCloseOrdType()) ? "市价" : "限价") + ")");
                    }
                    // Unlike the earn label, this one appears even when there is no loss price.
                    // Only hideAmounts blanks it.
                    helper.m(R.id.loss_type_tv, hideAmounts ? "" : "(" + ("1".equals(dlpContentItem.getLossCloseOrdType()) ? "市价" : "限价") + ")");

                    //单位涨跌
                    helper.n(R.id.updown_tv, hideAmounts ? tradeService.getNeutralColor() : ChartDrawUtil.getColorForText(dlpContentItem.getUpdown()));
                    // The sign is stripped from the displayed change. On the next line, a size of
                    // 0 from pickSizeByLength falls back to 18.
                    helper.m(R.id.updown_tv, hideAmounts ? "****" : ChartDrawUtil.stripPlusSign(dlpContentItem.getUpdown()));
                    ((TextView) helper.getView(R.id.updown_tv)).setTextSize(ChartDrawUtil.pickSizeByLength(dlpContentItem.getUpdown(), 14, 18, 9) == 0 ? 18:ChartDrawUtil.pickSizeByLength(dlpContentItem.getUpdown(), 14, 18, 9));

                    //涨幅
                    helper.n(R.id.updown_rate_tv, hideAmounts ? tradeService.getNeutralColor() : ChartDrawUtil.getColorForText(dlpContentItem.getUpdownrate()));
                    helper.m(R.id.updown_rate_tv, hideAmounts ? "****" : ChartDrawUtil.stripPlusSign(dlpContentItem.getUpdownrate()));

                    helper.m(R.id.constraintOrderValue, hideAmounts ? "****" : dlpContentItem.getDeadPrice());

                    //修改止盈止损
                    helper.m(2131296977, "修改止盈止损");

                    //快速平仓
                    helper.m(R.id.sell_tv, "快速平仓");

                    //平仓状态
                    helper.m(2131300746, dlpContentItem.getNearestCloseTxt());
                    ((CountdownView) helper.getView(R.id.countvie)).start(Long.parseLong(String.valueOf(dlpContentItem.getNearestCloseSeconds()).replace("-", "")));


                    //注册子控件点击事件
                    helper.c(2131304531);
                    helper.c(R.id.quickBtnFlayout);
                    helper.c(2131301584);

                    // The dialog opens only when deadPriceTxt is non-empty. Its single "我知道了" (got
                    // it) button dismisses it.
                    helper.l(R.id.constraintOrderImg, view -> {
                        if (!StockCommonUtils.isEmpty(dlpContentItem.getDeadPriceTxt())) {
                            new CommonDialog.Builder(helper.getView(R.id.constraintOrderImg).getContext())
                                    .initView()
                                    .setMessage(dlpContentItem.getDeadPriceTxt())
                                    .setPositiveButton("我知道了", (dialog, which) -> {
                                        dialog.dismiss();
                                    }).applyDefaults().create().show();
                        }
                    });

                    //根据多少行隐藏线
                    if (dlpContentItem.isLastPosition) {
                        // Only a row whose isLastPosition is true passes false for line2.
                        helper.i(R.id.line2, false);
                    } else {
                        helper.i(R.id.line2, true);
                    }
                } catch (Exception e) {
                    // Fields set before the failure stay on the row, and later ones keep their
                    // recycled content.
                    e.printStackTrace();
                }
                break;
        }
    }

}
