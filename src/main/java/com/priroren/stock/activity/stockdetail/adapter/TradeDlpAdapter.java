/*
 * Shows intraday-margin positions with profit, margin-based percentage, clearing price, stop
 * levels and an optional countdown. Profit is computed during binding and stored on the bean. As
 * with the position adapter, the list changes only to a non-empty list, and clear empties the
 * current list in place. Stop-profit, stop-loss and edit clicks go to TradeDlpListener behind the
 * interval check; edit also clears two stored per-market keys after notifying the listener. The
 * clearing icon opens a dialog with the bean's explanation text when it has one.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.MarketImageUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TradeDlpAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private String placeholder = "";
    private TradeDlpListener listener;

    private List<TradeDlpDataBean> beans = new ArrayList<>();

    public TradeDlpAdapter(Context context, List<TradeDlpDataBean> beans) {
        if (!StringUtil.isListEmpty(beans)) {
            this.beans = beans;
        }
        this.context = context;
    }

    public void clear() {
        beans.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TradeDlpDataBean bean = beans.get(position);

        //只需要根据这四个字段计算出值,就可以把值塞到具体显示值中
        Number cost = 0.0, maxBid = 0.0, quantity = 0.0, profit = 0.0;
        double percent = 0;
        // The margin defaults to 0, which leads to the empty-percentage path if parsing fails
        // early.
        Double sureMoney =  0.0;
        try {
            maxBid = Double.parseDouble(ChartDrawUtil.stripSignOrDefault(bean.getLastPrice(), "0"));  //最新价
            // Unlike the position adapter, cost here also goes through stripSignOrDefault with a
            // "0" fallback.
            cost = Double.parseDouble(ChartDrawUtil.stripSignOrDefault(bean.getCost(), "0"));
            quantity = Double.parseDouble(ChartDrawUtil.stripSignOrDefault(bean.getQuantity(), "0"));
            sureMoney = Double.parseDouble(ChartDrawUtil.stripSignOrDefault(bean.getSureMoney(), "0"));
            //计算盈亏,保留小数点两位
            double rawProfit, rawCost = cost.doubleValue() * quantity.doubleValue();
            // For a short, profit is cost minus last, times quantity: cost 10, last 8 and qty 100
            // give 1000 - 800 = 200. A long reverses the subtraction.
            if ("1".equals(bean.getIsshort())) {
                //做空
               rawProfit = rawCost - maxBid.doubleValue() * quantity.doubleValue();
            } else {
                //做多
                rawProfit = maxBid.doubleValue() * quantity.doubleValue() - cost.doubleValue() * quantity.doubleValue();
            }
            profit = rawProfit;
            // Percent is taken against the margin (sureMoney), not the cost; e.g. profit 200 on
            // margin 1000 gives 20.00%. A zero margin stores an empty percentage, shown as a dash.
            percent = (profit.doubleValue() / sureMoney) * 100;
            // Two decimals in the default locale, which is why the lint warning is suppressed.
            String profitPrice = String.format("%.2f", profit.doubleValue());
            String profitPercent = sureMoney == 0 ? "" : String.format("%.2f", percent) + "%";

            //盈亏
            profitPrice = profit.doubleValue() > 0 ? "+" + profitPrice : profitPrice + "";

            //盈亏率
            profitPercent = profit.doubleValue() > 0 && sureMoney != 0 ? "+" + profitPercent : profitPercent + "";

            bean.setProfit(profitPrice);
            bean.setProfitPercent(profitPercent);

        } catch (Exception e) {
            // On a parse failure the bean keeps its earlier profit values, and those are displayed
            // below.
            e.printStackTrace();
        }

        //盈亏
        holder.setTextColor(R.id.dlp_price_value, ChartDrawUtil.getColorForText(bean.getProfit()));
        // The color is read from the signed string before the "+" is stripped for display.
        holder.setText(R.id.dlp_price_value, ChartDrawUtil.stripPlusSign(bean.getProfit()));

        //盈亏率
        holder.setTextColor(R.id.dlp_percent_value, ChartDrawUtil.getColorForText(bean.getProfitPercent()));
        holder.setText(R.id.dlp_percent_value, ChartDrawUtil.dashIfEmpty(bean.getProfitPercent()));

        //成本
        holder.setText(R.id.dlp_position_value, ChartDrawUtil.stripPlusSign(bean.getCost()));

        //清仓价
        holder.setText(R.id.clean_value, ChartDrawUtil.stripPlusSign(bean.getDeadPrice()));

        //持仓方向
        holder.setText(R.id.dlp_order_value, "1".equals(bean.getIsshort()) ? "做空" : "做多");

        holder.setTextColor(R.id.dlp_order_value, Color.parseColor("1".equals(bean.getIsshort()) ? "#4C8BFF" : "#FF4D4D"));

        //持仓数量
        holder.setText(R.id.dlp_order_number, bean.getQuantity());

        //已设置止盈
        holder.setText(R.id.earnPrice, StopProfitLossHelper.emptyToNoStop(bean.getEarnprice()));
        //已设置止损
        holder.setText(R.id.lossPrice, ChartDrawUtil.dashIfEmpty(bean.getLossprice()));

        //已设置止盈 价格类型
        if (!StringUtil.isEmpty(bean.getEarnprice())) {
            // The earn price-type label appears only when an earn price exists, with "1" meaning
            // market and anything else limit. The loss label below is always shown, even without a
            // loss price.
            holder.setText(R.id.priceType, "(" + ("1".equals(bean.getEarnCloseOrdType())?"市价" : "限价") + ")");
        } else {
            holder.setText(R.id.priceType, "");
        }
        //已设置止损
        holder.setText(R.id.lossPriceType, "(" + ("1".equals(bean.getLossCloseOrdType())?"市价" : "限价") + ")");

        CountdownView cv = (CountdownView) holder.getView(R.id.countdownView);
        if (!StringUtil.isEmpty(bean.getCountdown())) {
            // The dash is removed before parsing, so a negative countdown runs as its absolute
            // value; an empty countdown hides the view.
            cv.setVisibility(View.VISIBLE);
            cv.start(Long.parseLong(bean.getCountdown().replace("-", "")));
        } else {
            cv.setVisibility(View.GONE);
        }

        // The setEarnPrice view triggers the stop-profit callback.
        holder.setOnClickListener(R.id.setEarnPrice, view -> {
            onEarnClick(bean, view);
        });
        // The whole positionLayout triggers the stop-loss callback.
        holder.setOnClickListener(R.id.positionLayout, view -> {
            onLossClick(bean, view);
        });
        holder.setOnClickListener(R.id.edit, view -> {
            onEditClick(bean, view);
        });

        // The dialog opens only when deadPriceTxt is non-empty; otherwise the tap does nothing.
        holder.setOnClickListener(R.id.cleanIcon, view -> {
            if (!StringUtil.isEmpty(bean.getDeadPriceTxt())) {
                // The dialog's context comes from the icon view, not the adapter's stored context.
                new CommonDialog.Builder(holder.getView(R.id.cleanIcon).getContext()).
                        init().setMessage(bean.getDeadPriceTxt()).setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss()).setupButtons().build().show();
            }
        });
    }

    private void onEarnClick(TradeDlpDataBean bean, View view) {
        if (listener != null && MarketImageUtil.isIntervalElapsed()) {
            listener.onEarnPriceClick(bean);
        }
    }

    private void onLossClick(TradeDlpDataBean bean, View view) {
        if (listener != null && MarketImageUtil.isIntervalElapsed()) {
            listener.onLossPriceClick(bean);
        }
    }

    private void onEditClick(TradeDlpDataBean bean, View view) {
        if (listener != null && MarketImageUtil.isIntervalElapsed()) {
            // The listener is notified before the stored keys are cleared, so the values are still
            // present during onEditProfitLoss.
            listener.onEditProfitLoss(bean);
            // Keys take the form "hq.market.fenshi." + slug + suffix. For example, slug "x" gives
            // "hq.market.fenshi.x.profitedit" and "hq.market.fenshi.x.lossedit".
            String profitKey = "hq.market.fenshi." + StockMarketUtil.getMarketSlug(bean.getMarket()) + ".profitedit";
            MarketKeyUtil.clearStoredValue(context, profitKey);
            String lossKey = "hq.market.fenshi." + StockMarketUtil.getMarketSlug(bean.getMarket()) + ".lossedit";
            MarketKeyUtil.clearStoredValue(context, lossKey);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_dlp, parent, false));
    }

    /**
     * As in the constructor, an empty list leaves the current rows but still triggers a refresh.
     */
    public void setBeans(List<TradeDlpDataBean> beans) {
        if (!StringUtil.isListEmpty(beans)) {
            this.beans = beans;
        }
        notifyDataSetChanged();
    }

    public interface TradeDlpListener {
        void onEarnPriceClick(TradeDlpDataBean bean);

        void onLossPriceClick(TradeDlpDataBean bean);

        void onEditProfitLoss(TradeDlpDataBean bean);
    }

    public void setListener(TradeDlpListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

}
