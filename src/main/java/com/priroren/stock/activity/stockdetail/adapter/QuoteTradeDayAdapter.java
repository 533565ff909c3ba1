/*
 * Binds the day's TradeDlpDataBean entries to quote_trade_position_day_item rows. Each bind
 * computes profit/loss against the margin and writes the formatted results onto the bean. It then
 * shows cost, constraint price, direction, quantity, take-profit and stop-loss values, plus an
 * optional countdown. Row taps pass through ClickThrottle to a DayPositionActionListener; the
 * edit-stop button also logs two statistics events, and the constraint icon opens a message
 * dialog. The list is kept by reference for updatePositions and clearPositions.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ClickThrottle;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.AlertDialogHelper;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易-当日委托/当日持仓适配器
 */
public class QuoteTradeDayAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Empty by default, so getItemCount is zero until a non-empty list arrives; after that it is
     * the caller's list itself.
     */
    private List<TradeDlpDataBean> positions = new ArrayList<>();
    /**
     * Used only for StatisticsManager.logEvent; the dialog takes its context from the clicked view
     * instead.
     */
    private Context context;
    private DayPositionActionListener actionListener;
    private String defaultText = "";

    public QuoteTradeDayAdapter(Context context, List<TradeDlpDataBean> positions) {
        if (!StringUtils.isEmpty(positions)) {
            this.positions = positions;
        }
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_trade_position_day_item, parent, false);
        return new BaseViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TradeDlpDataBean bean = positions.get(position);
        try {
            // Missing fields fall back to "0". A non-numeric one throws, which skips the whole
            // calculation and leaves the bean's previous profit strings in place.
            Double lastPrice = Double.parseDouble(ColorUtil.orDefault(bean.getLastPrice(), "0"));
            Double costPrice = Double.parseDouble(ColorUtil.orDefault(bean.getCost(), "0"));
            Double count = Double.parseDouble(ColorUtil.orDefault(bean.getQuantity(), "0"));
            double sureMoney = Double.parseDouble(ColorUtil.orDefault(bean.getSureMoney(), "0"));
            //成本价*持仓数量
            double corCostPrice = costPrice * count;
            //盈亏金额 最新价*持仓数量-成本价*持仓数量
            double profitLossPrice;
            // A short position ("1") profits when the price falls. Example: cost 10, last 12,
            // quantity 100, margin 500; long gives 1200 - 1000 = 200 and short gives -200.
            if ("1".equals(bean.getIsshort())){
                profitLossPrice = corCostPrice-lastPrice*count ;
            }else {
                profitLossPrice = lastPrice * count - corCostPrice;
            }
            //盈亏率 盈亏金额/保证金
            double profitLossPriceRate = 0.0 == sureMoney ? 0.0 : profitLossPrice / sureMoney * 100;
            //盈亏金额
            String priceContent = String.format("%.2f", profitLossPrice);
            //盈亏率
            String rateContent = String.format("%.2f", profitLossPriceRate) + "%";
            // Here the rate divides by the margin rather than the cost basis, and it is 0 when the
            // margin is 0. The long example shows "+200.00" and 200 / 500 * 100 as "+40.00%"; a
            // zero profit gets no "+".
            priceContent = profitLossPrice > 0 ? "+" + priceContent : priceContent + "";
            rateContent = profitLossPrice > 0 ? "+" + rateContent : rateContent + "";
            // Stored on the bean, so the bindings below and the listeners read these strings.
            bean.setProfit(priceContent);//盈亏金额
            bean.setProfitPercent(rateContent);//盈亏比例
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.setTextColor(R.id.profitLossPrice, ColorUtil.getColorForValue(bean.getProfit()));
        holder.setText(R.id.profitLossPrice, ColorUtil.formatValue(bean.getProfit()));
        holder.setTextColor(R.id.profitLossRate, ColorUtil.getColorForValue(bean.getProfitPercent()));
        holder.setText(R.id.profitLossRate, ColorUtil.formatPercent(bean.getProfitPercent()));
        holder.setText(R.id.costTxt, ColorUtil.formatValue(bean.getCost()));
        // deadPrice fills the constraint-order value; its text deadPriceTxt appears only in the
        // dialog opened from constraintOrderImg.
        holder.setText(R.id.constraintOrderValue, ColorUtil.formatValue(bean.getDeadPrice()));
        // Any isshort other than "1" shows as long in red; "1" shows short in blue.
        holder.setText(R.id.directionTxt, "1".equals(bean.getIsshort()) ? "做空" : "做多");
        holder.setTextColor(R.id.directionTxt, Color.parseColor( "1".equals(bean.getIsshort()) ? "#4C8BFF" : "#FF4D4D"));
        holder.setText(R.id.quantityTxt, bean.getQuantity());
        holder.setText(R.id.stopEarnValue, StopProfitLossHelper.emptyToNoStop(bean.getEarnprice()));
        holder.setText(R.id.stopLose, ColorUtil.formatValue(bean.getLossprice()));
        // The take-profit order-type label is cleared when no take-profit price exists. The
        // stop-loss label below is always set: "1" means market order, anything else limit order.
        if(!StringUtils.isEmpty(bean.getEarnprice())){
            holder.setText(R.id.stopEarnRightTxt,"(" + ("1".equals(bean.getEarnCloseOrdType()) ? "市价" : "限价") + ")");
        } else {
            holder.setText(R.id.stopEarnRightTxt, "");
        }
            holder.setText(R.id.stopLoseRightTxt,"(" + ("1".equals(bean.getLossCloseOrdType()) ? "市价" : "限价") + ")");


        CountdownView count_down_view = (CountdownView) holder.getView(R.id.count_down_view);
        // Every '-' is removed before parsing, so "-90" counts down from 90. The view is hidden
        // when there is no value, which also resets a recycled row that was visible.
        if (!StringUtils.isEmpty(bean.getCountdown())){
            count_down_view.setVisibility(View.VISIBLE);
            count_down_view.setCountdown(Long.parseLong(bean.getCountdown().replace("-", "")));
        } else {
            count_down_view.setVisibility(View.GONE);
        }

        //卖出
        holder.setOnClickListener(R.id.sellBtn, v -> {
            // Nothing happens while no listener is set; the throttle is checked only after that
            // null test passes.
            if (actionListener != null && ClickThrottle.isAllowed())
                actionListener.onBuyClicked(bean);
        });
        holder.setOnClickListener(R.id.shareImg, v -> {
            if (actionListener != null && ClickThrottle.isAllowed())
                actionListener.onSellClicked(bean);
        });
        //修改止盈止损
        holder.setOnClickListener(R.id.updateEarnLossBtn, v -> {
            // Both events are logged after the listener call, only for taps that pass both checks.
            // Each event name embeds the market code resolved from the bean's market field.
            if (actionListener != null && ClickThrottle.isAllowed()) {
                actionListener.onShareClicked(bean);
                //热点埋点
                StatisticsManager.logEvent(context, "hq.market.fenshi." + MarketTypeResolver.resolveMarketCode(bean.getMarket()) + ".profitedit");
                StatisticsManager.logEvent(context, "hq.market.fenshi." + MarketTypeResolver.resolveMarketCode(bean.getMarket()) + ".lossedit");
            }
        });
        //约束单详情弹窗
        holder.setOnClickListener(R.id.constraintOrderImg, v -> {
            // Without constraint text the tap is ignored; the dialog's single button dismisses it.
            if (!StringUtils.isEmpty(bean.getDeadPriceTxt())) {
                new AlertDialogHelper.Builder(holder.getView(R.id.constraintOrderImg).getContext())
                        .setDefaults()
                        .setMessage(bean.getDeadPriceTxt())
                        .setButton("我知道了", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setCancelable()
                        .create()
                        .show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    /**
     * An empty or null list keeps the current one but still refreshes, so clearing needs
     * clearPositions.
     */
    public void updatePositions(List<TradeDlpDataBean> positions) {
        if (!StringUtils.isEmpty(positions)) {
            this.positions = positions;
        }
        notifyDataSetChanged();
    }

    public void clearPositions() {
        // Empties the held list in place, which is the caller's own list when one was accepted
        // earlier.
        this.positions.clear();
        notifyDataSetChanged();
    }

    public void setActionListener(DayPositionActionListener listener) {
        this.actionListener = listener;
    }

    public interface DayPositionActionListener {
        void onBuyClicked(TradeDlpDataBean position);

        void onSellClicked(TradeDlpDataBean position);

        void onShareClicked(TradeDlpDataBean position);
    }
}
